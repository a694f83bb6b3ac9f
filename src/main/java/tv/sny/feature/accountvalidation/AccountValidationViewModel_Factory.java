/*
 * Builds an AccountValidationViewModel for the dependency graph. The constructor stores five
 * providers. Each get() call pulls one value from every provider and passes them to newInstance,
 * which calls the view model constructor. create is a static route to the same factory
 * constructor. newInstance can be called directly when the five dependencies are already
 * available.
 */
package tv.sny.feature.accountvalidation;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.core.datastore.AppFlowDataStore;
import tv.sny.domain.user.usecases.GetAccountValidationUseCase;
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase;
import tv.sny.navigation.NavigationManager;

public final class AccountValidationViewModel_Factory implements Factory<AccountValidationViewModel> {
  /**
   * Providers are stored rather than resolved, so nothing is fetched until get() runs.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetAccountValidationUseCase> getAccountValidationUseCaseProvider;

  private final Provider<GetResendSignUpCodeUseCase> getResendSignUpCodeUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppFlowDataStore> appFlowDataStoreProvider;

  public AccountValidationViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAccountValidationUseCase> getAccountValidationUseCaseProvider,
      Provider<GetResendSignUpCodeUseCase> getResendSignUpCodeUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getAccountValidationUseCaseProvider = getAccountValidationUseCaseProvider;
    this.getResendSignUpCodeUseCaseProvider = getResendSignUpCodeUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appFlowDataStoreProvider = appFlowDataStoreProvider;
  }

  /**
   * Each call returns a new view model. The providers are read left to right: dispatcher,
   * validation use case, resend-code use case, navigation manager and data store, which is the
   * order of the constructor's parameters.
   */
  @Override
  public AccountValidationViewModel get() {
    return newInstance(dispatcherProvider.get(), getAccountValidationUseCaseProvider.get(), getResendSignUpCodeUseCaseProvider.get(), navigationManagerProvider.get(), appFlowDataStoreProvider.get());
  }

  public static AccountValidationViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAccountValidationUseCase> getAccountValidationUseCaseProvider,
      Provider<GetResendSignUpCodeUseCase> getResendSignUpCodeUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider) {
    return new AccountValidationViewModel_Factory(dispatcherProvider, getAccountValidationUseCaseProvider, getResendSignUpCodeUseCaseProvider, navigationManagerProvider, appFlowDataStoreProvider);
  }

  /**
   * No provider lookups happen here, so the caller supplies all five dependencies itself.
   */
  public static AccountValidationViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAccountValidationUseCase getAccountValidationUseCase,
      GetResendSignUpCodeUseCase getResendSignUpCodeUseCase, NavigationManager navigationManager,
      AppFlowDataStore appFlowDataStore) {
    return new AccountValidationViewModel(dispatcherProvider, getAccountValidationUseCase, getResendSignUpCodeUseCase, navigationManager, appFlowDataStore);
  }
}
