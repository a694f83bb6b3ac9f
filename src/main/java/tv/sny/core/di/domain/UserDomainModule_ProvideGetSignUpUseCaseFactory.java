/*
 * Dagger factory for GetSignUpUseCase. Construction only records the providers for the dispatcher
 * provider and the auth manager. get() resolves them on every call and returns what
 * UserDomainModule builds through the static provideGetSignUpUseCase.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetSignUpUseCase;

public final class UserDomainModule_ProvideGetSignUpUseCaseFactory implements Factory<GetSignUpUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetSignUpUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetSignUpUseCase get() {
    return provideGetSignUpUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetSignUpUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetSignUpUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * The static form takes resolved values, so it can be called without providers; a null module
   * result throws.
   */
  public static GetSignUpUseCase provideGetSignUpUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetSignUpUseCase(dispatcherProvider, authManager));
  }
}
