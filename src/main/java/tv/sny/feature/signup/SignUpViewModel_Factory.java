/*
 * Creates SignUpViewModel objects from five Providers: the dispatcher source, the sign-up use
 * case, the navigation manager, the app-flow data store and the analytics event manager. The
 * Providers are stored untouched and are only queried inside get(), which passes one fresh value
 * from each to newInstance. Every get() call therefore builds a new view model, while reuse of the
 * dependencies is left to each Provider. The static create() has the same effect as the
 * constructor, and newInstance works directly from ready objects.
 */
package tv.sny.feature.signup;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;
import tv.sny.core.datastore.AppFlowDataStore;
import tv.sny.domain.user.usecases.GetSignUpUseCase;
import tv.sny.navigation.NavigationManager;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetSignUpUseCase> getSignUpUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppFlowDataStore> appFlowDataStoreProvider;

  private final Provider<AnalyticsEventManager> eventManagerProvider;

  public SignUpViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetSignUpUseCase> getSignUpUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSignUpUseCaseProvider = getSignUpUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appFlowDataStoreProvider = appFlowDataStoreProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The five values go to newInstance positionally in declaration order. Because no two of the
    // types are the same, any reordering is caught by the compiler.
    return newInstance(dispatcherProvider.get(), getSignUpUseCaseProvider.get(), navigationManagerProvider.get(), appFlowDataStoreProvider.get(), eventManagerProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetSignUpUseCase> getSignUpUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    return new SignUpViewModel_Factory(dispatcherProvider, getSignUpUseCaseProvider, navigationManagerProvider, appFlowDataStoreProvider, eventManagerProvider);
  }

  public static SignUpViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetSignUpUseCase getSignUpUseCase, NavigationManager navigationManager,
      AppFlowDataStore appFlowDataStore, AnalyticsEventManager eventManager) {
    return new SignUpViewModel(dispatcherProvider, getSignUpUseCase, navigationManager, appFlowDataStore, eventManager);
  }
}
