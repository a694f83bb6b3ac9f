/*
 * Builds the sign-out package's MvpdProviderViewModel from three Providers. On each call, get
 * resolves the dispatcher, the MVPD manager and the navigation manager in that order. It passes
 * them to newInstance, which constructs a new view model. create only wraps the constructor.
 */
package tv.sny.feature.mvpdprovidersignout;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.mvpd.MvpdManager;
import tv.sny.navigation.NavigationManager;

public final class MvpdProviderViewModel_Factory implements Factory<MvpdProviderViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public MvpdProviderViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<MvpdManager> mvpdManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public MvpdProviderViewModel get() {
    // Each call constructs a new view model, and no SavedStateHandle is involved, unlike the
    // sign-in factory.
    return newInstance(dispatcherProvider.get(), mvpdManagerProvider.get(), navigationManagerProvider.get());
  }

  public static MvpdProviderViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<MvpdManager> mvpdManagerProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new MvpdProviderViewModel_Factory(dispatcherProvider, mvpdManagerProvider, navigationManagerProvider);
  }

  /**
   * A static path that bypasses Providers, for callers that already hold the three dependencies.
   */
  public static MvpdProviderViewModel newInstance(DispatcherProvider dispatcher,
      MvpdManager mvpdManager, NavigationManager navigationManager) {
    return new MvpdProviderViewModel(dispatcher, mvpdManager, navigationManager);
  }
}
