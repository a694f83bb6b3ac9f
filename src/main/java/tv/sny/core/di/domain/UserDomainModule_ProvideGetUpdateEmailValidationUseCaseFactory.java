/*
 * Dagger factory for GetUpdateEmailValidationUseCase. The DispatcherProvider and AuthManager
 * providers are kept as given and resolved only when get() runs. get() forwards both values to the
 * static provideGetUpdateEmailValidationUseCase. That method calls UserDomainModule and keeps
 * nothing.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase;

public final class UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory implements Factory<GetUpdateEmailValidationUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetUpdateEmailValidationUseCase get() {
    return provideGetUpdateEmailValidationUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetUpdateEmailValidationUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Preconditions turns a null use case from the module into an exception at this point.
   */
  public static GetUpdateEmailValidationUseCase provideGetUpdateEmailValidationUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetUpdateEmailValidationUseCase(dispatcherProvider, authManager));
  }
}
