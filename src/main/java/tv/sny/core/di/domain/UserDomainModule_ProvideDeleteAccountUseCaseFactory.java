/*
 * Dagger factory for DeleteAccountUseCase. The constructor and create() only store a
 * DispatcherProvider provider and an AuthManager provider; nothing is resolved until get(). get()
 * reads both providers and hands the values to the static method, which delegates to the
 * UserDomainModule object.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.data.auth.AuthManager;
import tv.sny.domain.user.usecases.DeleteAccountUseCase;

public final class UserDomainModule_ProvideDeleteAccountUseCaseFactory implements Factory<DeleteAccountUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<AuthManager> authManagerProvider;

  public UserDomainModule_ProvideDeleteAccountUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public DeleteAccountUseCase get() {
    return provideDeleteAccountUseCase(dispatcherProviderProvider.get(), authManagerProvider.get());
  }

  public static UserDomainModule_ProvideDeleteAccountUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<AuthManager> authManagerProvider) {
    return new UserDomainModule_ProvideDeleteAccountUseCaseFactory(dispatcherProviderProvider, authManagerProvider);
  }

  /**
   * Static, so it can be called without a factory; a null from the module becomes an exception
   * here instead of in a later caller.
   */
  public static DeleteAccountUseCase provideDeleteAccountUseCase(DispatcherProvider dispatcherProvider, AuthManager authManager) {
    return Preconditions.checkNotNullFromProvides(UserDomainModule.INSTANCE.provideDeleteAccountUseCase(dispatcherProvider, authManager));
  }
}
