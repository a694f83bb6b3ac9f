/*
 * Builds ResetPasswordViewModel instances for Dagger from four stored providers: dispatchers, the
 * reset-password and forgot-password use cases, and navigation. get() resolves each provider at
 * call time and routes the values through newInstance to the constructor. create() builds a new
 * factory each time, and newInstance serves callers that already hold the four dependencies.
 */
package tv.sny.feature.resetpassword;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.user.usecases.GetForgotPasswordUseCase;
import tv.sny.domain.user.usecases.GetResetPasswordUseCase;
import tv.sny.navigation.NavigationManager;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetResetPasswordUseCase> getResetPasswordUseCaseProvider;

  private final Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public ResetPasswordViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetResetPasswordUseCase> getResetPasswordUseCaseProvider,
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getResetPasswordUseCaseProvider = getResetPasswordUseCaseProvider;
    this.getForgotPasswordUseCaseProvider = getForgotPasswordUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the remaining ones
    // from being queried, and no view model is returned.
    return newInstance(dispatcherProvider.get(), getResetPasswordUseCaseProvider.get(), getForgotPasswordUseCaseProvider.get(), navigationManagerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetResetPasswordUseCase> getResetPasswordUseCaseProvider,
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new ResetPasswordViewModel_Factory(dispatcherProvider, getResetPasswordUseCaseProvider, getForgotPasswordUseCaseProvider, navigationManagerProvider);
  }

  public static ResetPasswordViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetResetPasswordUseCase getResetPasswordUseCase,
      GetForgotPasswordUseCase getForgotPasswordUseCase, NavigationManager navigationManager) {
    // The reset-password use case comes before the forgot-password one in both this signature and
    // the constructor call, matching the order in which get() supplies them.
    return new ResetPasswordViewModel(dispatcherProvider, getResetPasswordUseCase, getForgotPasswordUseCase, navigationManager);
  }
}
