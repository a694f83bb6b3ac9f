/*
 * Builds an MvpdProviderViewModel from three providers. The constructor stores them, and get()
 * reads each once and passes the values to newInstance, which calls the view model constructor.
 * create is a static wrapper around the same factory constructor.
 */
package tv.sny.feature.account.viewmodel;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.mvpd.MvpdManager;
import tv.sny.navigation.NavigationManager;

public final class MvpdProviderViewModel_Factory implements Factory<MvpdProviderViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NavigationManager> navigationProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  public MvpdProviderViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider, Provider<MvpdManager> mvpdManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.navigationProvider = navigationProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
  }

  /**
   * Returns a new view model on every call. The dispatcher, navigation and MvpdManager providers
   * are read in that order, which matches the constructor's parameters.
   */
  @Override
  public MvpdProviderViewModel get() {
    return newInstance(dispatcherProvider.get(), navigationProvider.get(), mvpdManagerProvider.get());
  }

  public static MvpdProviderViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<MvpdManager> mvpdManagerProvider) {
    return new MvpdProviderViewModel_Factory(dispatcherProvider, navigationProvider, mvpdManagerProvider);
  }

  /**
   * Skips the providers entirely, so it can build the view model from dependencies the caller
   * already has.
   */
  public static MvpdProviderViewModel newInstance(DispatcherProvider dispatcherProvider,
      NavigationManager navigationManager, MvpdManager mvpdManager) {
    return new MvpdProviderViewModel(dispatcherProvider, navigationManager, mvpdManager);
  }
}
