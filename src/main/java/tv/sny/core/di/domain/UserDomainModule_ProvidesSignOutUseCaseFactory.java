/*
 * Dagger factory for SignOutUseCase. It stores the DispatcherProvider and AuthManager providers
 * and resolves them only inside get(). get() hands both to the static providesSignOutUseCase,
 * which asks UserDomainModule for the use case.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.SignOutUseCase;

public final class UserDomainModule_ProvidesSignOutUseCaseFactory implements Factory<SignOutUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvidesSignOutUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public SignOutUseCase get() {
    return providesSignOutUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvidesSignOutUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvidesSignOutUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Throws if the module returns null, so get() always yields a SignOutUseCase.
   */
  public static SignOutUseCase providesSignOutUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.providesSignOutUseCase(dispatcherProvider, authManager));
  }
}
