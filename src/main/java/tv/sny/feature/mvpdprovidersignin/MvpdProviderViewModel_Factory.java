/*
 * Builds MvpdProviderViewModel instances for dependency injection. The constructor and create only
 * store five Providers, and no dependency is fetched at that point. Each get call asks every
 * Provider for a value in parameter order and hands the values to newInstance, which calls the
 * view model constructor. Any failure inside a Provider therefore surfaces from get, not at
 * construction. newInstance can also be called directly when the five arguments are already
 * available.
 */
package tv.sny.feature.mvpdprovidersignin;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.navigation.NavigationManager;

public final class MvpdProviderViewModel_Factory implements Factory<MvpdProviderViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Supplies the AnalyticsEventManager passed last, as the view model's eventManager argument.
   */
  private final Provider<AnalyticsEventManager> eventManagerProvider;

  public MvpdProviderViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MvpdManager> mvpdManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public MvpdProviderViewModel get() {
    // Resolves all five dependencies again on every call, and newInstance uses new each time, so
    // every get returns a distinct view model.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), mvpdManagerProvider.get(), navigationManagerProvider.get(), eventManagerProvider.get());
  }

  public static MvpdProviderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MvpdManager> mvpdManagerProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider) {
    return new MvpdProviderViewModel_Factory(savedStateHandleProvider, dispatcherProvider, mvpdManagerProvider, navigationManagerProvider, eventManagerProvider);
  }

  public static MvpdProviderViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcher, MvpdManager mvpdManager, NavigationManager navigationManager,
      AnalyticsEventManager eventManager) {
    return new MvpdProviderViewModel(savedStateHandle, dispatcher, mvpdManager, navigationManager, eventManager);
  }
}
