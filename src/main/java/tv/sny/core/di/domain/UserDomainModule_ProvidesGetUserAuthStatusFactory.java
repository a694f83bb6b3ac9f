/*
 * Dagger factory for GetUserAuthStatus. It holds providers for a DispatcherProvider and an
 * AuthManager and no built instance. Each get() resolves both and returns the result of the static
 * providesGetUserAuthStatus. That method forwards to UserDomainModule.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetUserAuthStatus;

public final class UserDomainModule_ProvidesGetUserAuthStatusFactory implements Factory<GetUserAuthStatus> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvidesGetUserAuthStatusFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetUserAuthStatus get() {
    return providesGetUserAuthStatus(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvidesGetUserAuthStatusFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvidesGetUserAuthStatusFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Wraps the module result in a non-null check, so a null from the module throws here.
   */
  public static GetUserAuthStatus providesGetUserAuthStatus(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.providesGetUserAuthStatus(dispatcherProvider, authManager));
  }
}
