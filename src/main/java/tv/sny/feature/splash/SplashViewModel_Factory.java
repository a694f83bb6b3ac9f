/*
 * Produces SplashViewModel objects from nine Providers for the NavigationManager,
 * AppFlowDataStore, GetPlaylistUseCase, GetUpdateStatusUseCase, AppInfo,
 * GetAdobeMvpdConfigUseCase, GetFwMvpdHashUseCase, MvpdManager and CrashLogger. The Providers are
 * stored without being called, so a factory can exist before any of its dependencies are resolved.
 * Each get() calls all nine Providers in field order and hands the results to newInstance.
 * newInstance calls the SplashViewModel constructor directly, so every get() returns a fresh view
 * model.
 */
package tv.sny.feature.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.sny.core.crashlytics.CrashLogger;
import tv.sny.core.datastore.AppFlowDataStore;
import tv.sny.core.info.AppInfo;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase;
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase;
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase;
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase;
import tv.sny.navigation.NavigationManager;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<NavigationManager> navigationProvider;

  private final Provider<AppFlowDataStore> appFlowDataStoreProvider;

  private final Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider;

  private final Provider<GetUpdateStatusUseCase> getUpdateStatusUseCaseProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<GetAdobeMvpdConfigUseCase> getAdobeMvpdConfigUseCaseProvider;

  private final Provider<GetFwMvpdHashUseCase> fwMvpdHashUseCaseProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Each parameter maps one-to-one onto a field, and none is checked for null here. A null
   * Provider would only surface as a NullPointerException when get() dereferences it.
   */
  public SplashViewModel_Factory(Provider<NavigationManager> navigationProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetUpdateStatusUseCase> getUpdateStatusUseCaseProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<GetAdobeMvpdConfigUseCase> getAdobeMvpdConfigUseCaseProvider,
      Provider<GetFwMvpdHashUseCase> fwMvpdHashUseCaseProvider,
      Provider<MvpdManager> mvpdManagerProvider, Provider<CrashLogger> crashLoggerProvider) {
    this.navigationProvider = navigationProvider;
    this.appFlowDataStoreProvider = appFlowDataStoreProvider;
    this.getPlaylistUseCaseProvider = getPlaylistUseCaseProvider;
    this.getUpdateStatusUseCaseProvider = getUpdateStatusUseCaseProvider;
    this.appInfoProvider = appInfoProvider;
    this.getAdobeMvpdConfigUseCaseProvider = getAdobeMvpdConfigUseCaseProvider;
    this.fwMvpdHashUseCaseProvider = fwMvpdHashUseCaseProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The nine values are passed by position. Field and parameter names do not line up exactly:
    // navigationProvider feeds the parameter navigation, and fwMvpdHashUseCaseProvider feeds
    // getFwMvpdHashUseCase. All nine types differ, so an ordering mistake fails to compile.
    return newInstance(navigationProvider.get(), appFlowDataStoreProvider.get(), getPlaylistUseCaseProvider.get(), getUpdateStatusUseCaseProvider.get(), appInfoProvider.get(), getAdobeMvpdConfigUseCaseProvider.get(), fwMvpdHashUseCaseProvider.get(), mvpdManagerProvider.get(), crashLoggerProvider.get());
  }

  /**
   * This is a static entry point with the same effect as the public constructor, taking the nine
   * Providers in the same order.
   */
  public static SplashViewModel_Factory create(Provider<NavigationManager> navigationProvider,
      Provider<AppFlowDataStore> appFlowDataStoreProvider,
      Provider<GetPlaylistUseCase> getPlaylistUseCaseProvider,
      Provider<GetUpdateStatusUseCase> getUpdateStatusUseCaseProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<GetAdobeMvpdConfigUseCase> getAdobeMvpdConfigUseCaseProvider,
      Provider<GetFwMvpdHashUseCase> fwMvpdHashUseCaseProvider,
      Provider<MvpdManager> mvpdManagerProvider, Provider<CrashLogger> crashLoggerProvider) {
    return new SplashViewModel_Factory(navigationProvider, appFlowDataStoreProvider, getPlaylistUseCaseProvider, getUpdateStatusUseCaseProvider, appInfoProvider, getAdobeMvpdConfigUseCaseProvider, fwMvpdHashUseCaseProvider, mvpdManagerProvider, crashLoggerProvider);
  }

  /**
   * Builds the view model from nine ready objects without going through Providers. get() routes
   * through this method, so both paths share one constructor call.
   */
  public static SplashViewModel newInstance(NavigationManager navigation,
      AppFlowDataStore appFlowDataStore, GetPlaylistUseCase getPlaylistUseCase,
      GetUpdateStatusUseCase getUpdateStatusUseCase, AppInfo appInfo,
      GetAdobeMvpdConfigUseCase getAdobeMvpdConfigUseCase,
      GetFwMvpdHashUseCase getFwMvpdHashUseCase, MvpdManager mvpdManager,
      CrashLogger crashLogger) {
    return new SplashViewModel(navigation, appFlowDataStore, getPlaylistUseCase, getUpdateStatusUseCase, appInfo, getAdobeMvpdConfigUseCase, getFwMvpdHashUseCase, mvpdManager, crashLogger);
  }
}
