/*
 * Dagger factory for GetResetPasswordUseCase. create() is a plain static constructor call that
 * keeps the two providers. get() resolves a DispatcherProvider and an AuthManager and forwards
 * them to the static method, which calls UserDomainModule.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetResetPasswordUseCase;

public final class UserDomainModule_ProvideGetResetPasswordUseCaseFactory implements Factory<GetResetPasswordUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetResetPasswordUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetResetPasswordUseCase get() {
    return provideGetResetPasswordUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetResetPasswordUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetResetPasswordUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * A null from the module raises an exception here, so get() never returns null.
   */
  public static GetResetPasswordUseCase provideGetResetPasswordUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetResetPasswordUseCase(dispatcherProvider, authManager));
  }
}
