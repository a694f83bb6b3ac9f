/*
 * Dagger factory for GetForgotPasswordUseCase. It keeps the providers for the dispatcher provider
 * and the auth manager, and no built instance. Every get() therefore resolves both and calls
 * UserDomainModule again through the static provideGetForgotPasswordUseCase.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase;

public final class UserDomainModule_ProvideGetForgotPasswordUseCaseFactory implements Factory<GetForgotPasswordUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideGetForgotPasswordUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public GetForgotPasswordUseCase get() {
    return provideGetForgotPasswordUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideGetForgotPasswordUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideGetForgotPasswordUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Delegates to the module object and turns a null return into an exception rather than passing
   * it on.
   */
  public static GetForgotPasswordUseCase provideGetForgotPasswordUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideGetForgotPasswordUseCase(dispatcherProvider, authManager));
  }
}
