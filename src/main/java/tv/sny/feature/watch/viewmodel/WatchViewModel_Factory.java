/*
 * Builds WatchViewModel instances for Dagger: get() pulls a DispatcherProvider and a
 * NavigationManager from the two held providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package tv.sny.feature.watch.viewmodel;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.navigation.NavigationManager;

public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NavigationManager> navigationProvider;

  public WatchViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public WatchViewModel get() {
    // Both providers are asked again on every call, dispatcher first, so whether the dependencies
    // are shared between view models depends on how those providers are scoped.
    return newInstance(dispatcherProvider.get(), navigationProvider.get());
  }

  public static WatchViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider) {
    return new WatchViewModel_Factory(dispatcherProvider, navigationProvider);
  }

  public static WatchViewModel newInstance(DispatcherProvider dispatcherProvider,
      NavigationManager navigation) {
    return new WatchViewModel(dispatcherProvider, navigation);
  }
}
