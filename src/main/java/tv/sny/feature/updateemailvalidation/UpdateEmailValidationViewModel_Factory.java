/*
 * Builds UpdateEmailValidationViewModel instances for Dagger from five providers: dispatchers, the
 * email-validation and resend-code use cases, navigation and an app flow data store. get()
 * resolves every provider at call time and forwards the values, in constructor order, to
 * newInstance, which invokes the view model constructor. create() only wraps the providers without
 * resolving any of them.
 */
package tv.sny.feature.updateemailvalidation;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.core.datastore.AppFlowDataStore;
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase;
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase;
import tv.sny.navigation.NavigationManager;

public final class UpdateEmailValidationViewModel_Factory implements Factory<UpdateEmailValidationViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetUpdateEmailValidationUseCase> getUpdateEmailValidationUseCaseProvider;

  private final Provider<GetResendUpdateEmailCodeUseCase> getResendUpdateEmailCodeUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppFlowDataStore> appFlowDataStoreProvider;

  /**
   * Stores the providers only; nothing is resolved here, so a binding that would fail shows up
   * later, when get() is called.
   */
  public UpdateEmailValidationViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetUpdateEmailValidationUseCase> getUpdateEmailValidationUseCaseProvider,
      Provider<GetResendUpdateEmailCodeUseCase> getResendUpdateEmailCodeUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getUpdateEmailValidationUseCaseProvider = getUpdateEmailValidationUseCaseProvider;
    this.getResendUpdateEmailCodeUseCaseProvider = getResendUpdateEmailCodeUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appFlowDataStoreProvider = appFlowDataStoreProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers resolve in the listed order and a
   * new view model is built on every call; if one provider throws, the later ones are not resolved
   * and no view model is created.
   */
  @Override
  public UpdateEmailValidationViewModel get() {
    return newInstance(dispatcherProvider.get(), getUpdateEmailValidationUseCaseProvider.get(), getResendUpdateEmailCodeUseCaseProvider.get(), navigationManagerProvider.get(), appFlowDataStoreProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static UpdateEmailValidationViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetUpdateEmailValidationUseCase> getUpdateEmailValidationUseCaseProvider,
      Provider<GetResendUpdateEmailCodeUseCase> getResendUpdateEmailCodeUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider) {
    return new UpdateEmailValidationViewModel_Factory(dispatcherProvider, getUpdateEmailValidationUseCaseProvider, getResendUpdateEmailCodeUseCaseProvider, navigationManagerProvider, appFlowDataStoreProvider);
  }

  /**
   * Static so that callers holding already resolved dependencies can build the view model without
   * any providers; the argument order follows the view model constructor.
   */
  public static UpdateEmailValidationViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetUpdateEmailValidationUseCase getUpdateEmailValidationUseCase,
      GetResendUpdateEmailCodeUseCase getResendUpdateEmailCodeUseCase,
      NavigationManager navigationManager, AppFlowDataStore appFlowDataStore) {
    return new UpdateEmailValidationViewModel(dispatcherProvider, getUpdateEmailValidationUseCase, getResendUpdateEmailCodeUseCase, navigationManager, appFlowDataStore);
  }
}
