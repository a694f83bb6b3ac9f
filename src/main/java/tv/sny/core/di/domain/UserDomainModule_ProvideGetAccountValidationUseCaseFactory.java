/*
 * Dagger factory for GetAccountValidationUseCase built from a DispatcherProvider and an
 * AuthManager. Building the factory resolves neither dependency; each get() asks both providers
 * anew. It then calls the static provideGetAccountValidationUseCase, which forwards to the
 * UserDomainModule object.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetAccountValidationUseCase;

public final class UserDomainModule_ProvideGetAccountValidationUseCaseFactory implements Factory<GetAccountValidationUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetAccountValidationUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetAccountValidationUseCase get() {
    return provideGetAccountValidationUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetAccountValidationUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetAccountValidationUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Preconditions rejects a null result with an exception, so callers of get() can rely on a
   * non-null use case.
   */
  public static GetAccountValidationUseCase provideGetAccountValidationUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetAccountValidationUseCase(dispatcherProvider, authManager));
  }
}
