/*
 * Dagger factory for GetResendUpdateEmailCodeUseCase. It stores providers for a DispatcherProvider
 * and an AuthManager and resolves them only inside get(). Because no result is cached here, each
 * get() builds a new use case through the module unless the module itself reuses one.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase;

public final class UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory implements Factory<GetResendUpdateEmailCodeUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetResendUpdateEmailCodeUseCase get() {
    return provideGetResendUpdateEmailCodeUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetResendUpdateEmailCodeUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Reachable without a factory instance; the Preconditions wrapper makes a null module result
   * fail at once.
   */
  public static GetResendUpdateEmailCodeUseCase provideGetResendUpdateEmailCodeUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetResendUpdateEmailCodeUseCase(dispatcherProvider, authManager));
  }
}
