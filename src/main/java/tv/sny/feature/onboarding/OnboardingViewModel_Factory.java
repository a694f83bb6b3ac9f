/*
 * Builds OnboardingViewModel instances for Dagger from three stored providers. The constructor
 * only keeps the providers. get() resolves one value from each, in dispatcher, navigation and data
 * store order, and passes them to newInstance, which calls the view model constructor. create()
 * wraps the constructor, and newInstance serves callers that already hold the three dependencies.
 */
package tv.sny.feature.onboarding;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.core.datastore.DataStoreManager;
import tv.sny.navigation.NavigationManager;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NavigationManager> navigationProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public OnboardingViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.navigationProvider = navigationProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Every call queries the providers again, so each view model gets whatever the bindings return
    // at that moment, whether shared or fresh.
    return newInstance(dispatcherProvider.get(), navigationProvider.get(), dataStoreManagerProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new OnboardingViewModel_Factory(dispatcherProvider, navigationProvider, dataStoreManagerProvider);
  }

  public static OnboardingViewModel newInstance(DispatcherProvider dispatcherProvider,
      NavigationManager navigation, DataStoreManager dataStoreManager) {
    return new OnboardingViewModel(dispatcherProvider, navigation, dataStoreManager);
  }
}
