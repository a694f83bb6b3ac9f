/*
 * Builds ForgotPasswordViewModel instances on Dagger's request from three providers: a
 * DispatcherProvider, the forgot-password use case and a NavigationManager. get() resolves each
 * provider once per call and passes the results to newInstance, which calls the view model
 * constructor. create is a static wrapper around the constructor.
 */
package tv.sny.feature.forgotpassword;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.user.usecases.GetForgotPasswordUseCase;
import tv.sny.navigation.NavigationManager;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Providers are stored unresolved, so constructing this factory builds none of its dependencies.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public ForgotPasswordViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getForgotPasswordUseCaseProvider = getForgotPasswordUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Calling get twice yields two view models. Whether they share one NavigationManager or use
    // case depends on how those providers are scoped.
    return newInstance(dispatcherProvider.get(), getForgotPasswordUseCaseProvider.get(), navigationManagerProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new ForgotPasswordViewModel_Factory(dispatcherProvider, getForgotPasswordUseCaseProvider, navigationManagerProvider);
  }

  public static ForgotPasswordViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetForgotPasswordUseCase getForgotPasswordUseCase,
      NavigationManager navigationManager) {
    return new ForgotPasswordViewModel(dispatcherProvider, getForgotPasswordUseCase, navigationManager);
  }
}
