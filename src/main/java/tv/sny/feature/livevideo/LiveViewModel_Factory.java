/*
 * Builds LiveViewModel instances on Dagger's request from six providers: saved state, a
 * DispatcherProvider, a Context, a CrashLogger, a BannerAd and an MvpdManager. The constructor
 * only stores the providers. get() resolves each one and forwards the values to newInstance, which
 * calls the LiveViewModel constructor. create is a static wrapper around the constructor.
 */
package tv.sny.feature.livevideo;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.core.crashlytics.CrashLogger;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.googleads.wrapper.BannerAd;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  /**
   * Fields keep providers, not values, so creating the factory resolves nothing; resolution waits
   * for get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<BannerAd> bannerAdProvider;

  private final Provider<MvpdManager> mvpdProvider;

  public LiveViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<BannerAd> bannerAdProvider,
      Provider<MvpdManager> mvpdProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.bannerAdProvider = bannerAdProvider;
    this.mvpdProvider = mvpdProvider;
  }

  @Override
  public LiveViewModel get() {
    // The six providers are read in constructor order on every call. Each new view model therefore
    // receives whatever those providers yield at that moment, whether fresh or shared.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), contextProvider.get(), crashLoggerProvider.get(), bannerAdProvider.get(), mvpdProvider.get());
  }

  public static LiveViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<Context> contextProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<BannerAd> bannerAdProvider,
      Provider<MvpdManager> mvpdProvider) {
    return new LiveViewModel_Factory(savedStateHandleProvider, dispatcherProvider, contextProvider, crashLoggerProvider, bannerAdProvider, mvpdProvider);
  }

  /**
   * Static, so a caller holding already-built dependencies can skip the providers. The argument
   * order must match the LiveViewModel constructor.
   */
  public static LiveViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, Context context, CrashLogger crashLogger,
      BannerAd bannerAd, MvpdManager mvpdManager) {
    return new LiveViewModel(savedStateHandle, dispatcherProvider, context, crashLogger, bannerAd, mvpdManager);
  }
}
