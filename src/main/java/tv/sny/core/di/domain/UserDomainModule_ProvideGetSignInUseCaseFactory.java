/*
 * Dagger factory for GetSignInUseCase. It takes a DispatcherProvider provider and an AuthManager
 * provider and stores them unresolved. Each get() resolves both and passes them through the static
 * provideGetSignInUseCase to the UserDomainModule object.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetSignInUseCase;

public final class UserDomainModule_ProvideGetSignInUseCaseFactory implements Factory<GetSignInUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetSignInUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetSignInUseCase get() {
    return provideGetSignInUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetSignInUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetSignInUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Wraps the module call in a non-null check, so a null there fails immediately.
   */
  public static GetSignInUseCase provideGetSignInUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetSignInUseCase(dispatcherProvider, authManager));
  }
}
