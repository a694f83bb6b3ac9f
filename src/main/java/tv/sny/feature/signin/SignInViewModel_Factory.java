/*
 * Creates SignInViewModel objects from five Providers: the dispatcher source, the sign-in use
 * case, the navigation manager, the app-flow data store and the analytics event manager. The
 * constructor only stores the Providers, and nothing is resolved until get() runs. get() asks
 * every Provider for a value and passes the five results to newInstance, so each call yields a
 * distinct view model. Whether the dependencies themselves are shared depends on each Provider.
 * create() matches the public constructor, and newInstance lets code that already holds concrete
 * dependencies skip the Providers.
 */
package tv.sny.feature.signin;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;
import tv.sny.core.datastore.AppFlowDataStore;
import tv.sny.domain.user.usecases.GetSignInUseCase;
import tv.sny.navigation.NavigationManager;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetSignInUseCase> getSignInUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AppFlowDataStore> appFlowDataStoreProvider;

  private final Provider<AnalyticsEventManager> eventManagerProvider;

  public SignInViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetSignInUseCase> getSignInUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getSignInUseCaseProvider = getSignInUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.appFlowDataStoreProvider = appFlowDataStoreProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // Values are passed by position and must follow the order of newInstance's parameters. All
    // five types differ, so a mistake in the order fails at compile time instead of wiring the
    // wrong object.
    return newInstance(dispatcherProvider.get(), getSignInUseCaseProvider.get(), navigationManagerProvider.get(), appFlowDataStoreProvider.get(), eventManagerProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetSignInUseCase> getSignInUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    return new SignInViewModel_Factory(dispatcherProvider, getSignInUseCaseProvider, navigationManagerProvider, appFlowDataStoreProvider, eventManagerProvider);
  }

  public static SignInViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetSignInUseCase getSignInUseCase, NavigationManager navigationManager,
      AppFlowDataStore appFlowDataStore, AnalyticsEventManager eventManager) {
    return new SignInViewModel(dispatcherProvider, getSignInUseCase, navigationManager, appFlowDataStore, eventManager);
  }
}
