/*
 * Dagger factory for UpdateEmailUseCase. The constructor and create() store the DispatcherProvider
 * provider and the AuthManager provider without resolving either. Each get() resolves both and
 * passes them to the static method, which calls UserDomainModule.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.UpdateEmailUseCase;

public final class UserDomainModule_ProvideUpdateEmailUseCaseFactory implements Factory<UpdateEmailUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideUpdateEmailUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public UpdateEmailUseCase get() {
    return provideUpdateEmailUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideUpdateEmailUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideUpdateEmailUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Callable with plain values; throws rather than return null when the module gives null.
   */
  public static UpdateEmailUseCase provideUpdateEmailUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideUpdateEmailUseCase(dispatcherProvider, authManager));
  }
}
