/*
 * Dagger factory for GetResendSignUpCodeUseCase. get() resolves the DispatcherProvider first and
 * then the AuthManager, left to right as Java evaluates arguments. It passes both to the static
 * provideGetResendSignUpCodeUseCase, which asks UserDomainModule for the use case.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase;

public final class UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory implements Factory<GetResendSignUpCodeUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetResendSignUpCodeUseCase get() {
    return provideGetResendSignUpCodeUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetResendSignUpCodeUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Throws if the module returns null, so the use case handed out is never null.
   */
  public static GetResendSignUpCodeUseCase provideGetResendSignUpCodeUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetResendSignUpCodeUseCase(dispatcherProvider, authManager));
  }
}
