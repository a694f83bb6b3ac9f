/*
 * Fills six fields of an already existing VideoPlayerFragment from Dagger providers, covering
 * analytics, app info, MVPD, Freewheel, event tracking and coroutine dispatchers. The constructor
 * or create() only stores one Provider per dependency. Later, injectMembers pulls a value from
 * each provider in a fixed order. It hands each value to a public static setter that writes the
 * matching fragment field directly.
 */
package tv.sny.feature.tv.videoplayer.ui;

import dagger.MembersInjector;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;
import tv.sny.conviva.ConvivaAnalyticsManager;
import tv.sny.core.info.AppInfo;
import tv.sny.data.mvpd.MvpdManager;
import tv.sny.freewheel.wrap.FreewheelManager;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  private final Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<MvpdManager> mvpdManagerProvider;

  private final Provider<FreewheelManager> fwManagerProvider;

  private final Provider<AnalyticsEventManager> eventManagerProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs, so a broken
   * binding surfaces then rather than here.
   */
  public VideoPlayerFragment_MembersInjector(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AppInfo> appInfoProvider, Provider<MvpdManager> mvpdManagerProvider,
      Provider<FreewheelManager> fwManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.convivaAnalyticsManagerProvider = convivaAnalyticsManagerProvider;
    this.appInfoProvider = appInfoProvider;
    this.mvpdManagerProvider = mvpdManagerProvider;
    this.fwManagerProvider = fwManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<VideoPlayerFragment> create(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AppInfo> appInfoProvider, Provider<MvpdManager> mvpdManagerProvider,
      Provider<FreewheelManager> fwManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new VideoPlayerFragment_MembersInjector(convivaAnalyticsManagerProvider, appInfoProvider, mvpdManagerProvider, fwManagerProvider, eventManagerProvider, dispatcherProviderProvider);
  }

  /**
   * Fields are set one by one in the order below; if any provider's get() throws, the fields
   * before it stay set and the ones after it are left untouched.
   */
  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    injectConvivaAnalyticsManager(instance, convivaAnalyticsManagerProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
    injectMvpdManager(instance, mvpdManagerProvider.get());
    injectFwManager(instance, fwManagerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectDispatcherProvider(instance, dispatcherProviderProvider.get());
  }

  /**
   * Being public and static, these setters can inject a single field without a MembersInjector
   * instance; each assigns directly with no null check, so the target fields must be accessible
   * from this package.
   */
  public static void injectConvivaAnalyticsManager(VideoPlayerFragment instance,
      ConvivaAnalyticsManager convivaAnalyticsManager) {
    instance.convivaAnalyticsManager = convivaAnalyticsManager;
  }

  public static void injectAppInfo(VideoPlayerFragment instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectMvpdManager(VideoPlayerFragment instance, MvpdManager mvpdManager) {
    instance.mvpdManager = mvpdManager;
  }

  public static void injectFwManager(VideoPlayerFragment instance, FreewheelManager fwManager) {
    instance.fwManager = fwManager;
  }

  public static void injectEventManager(VideoPlayerFragment instance,
      AnalyticsEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectDispatcherProvider(VideoPlayerFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
