/*
 * Fills the injectable fields of an already-created LiveVideoActivity. injectMembers resolves the
 * ConvivaAnalyticsManager and AppInfo providers and hands each value to a static helper, which
 * assigns the matching field. Because injection happens after construction, these fields stay
 * unset until injectMembers has run.
 */
package tv.sny.feature.livevideo;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.sny.conviva.ConvivaAnalyticsManager;
import tv.sny.core.info.AppInfo;

public final class LiveVideoActivity_MembersInjector implements MembersInjector<LiveVideoActivity> {
  private final Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider;

  private final Provider<AppInfo> appInfoProvider;

  public LiveVideoActivity_MembersInjector(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AppInfo> appInfoProvider) {
    this.convivaAnalyticsManagerProvider = convivaAnalyticsManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static MembersInjector<LiveVideoActivity> create(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AppInfo> appInfoProvider) {
    return new LiveVideoActivity_MembersInjector(convivaAnalyticsManagerProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(LiveVideoActivity instance) {
    injectConvivaAnalyticsManager(instance, convivaAnalyticsManagerProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
  }

  /**
   * Static, so a caller can set the field with a value it already has and skip the providers. The
   * value is written exactly as given, including null.
   */
  public static void injectConvivaAnalyticsManager(LiveVideoActivity instance,
      ConvivaAnalyticsManager convivaAnalyticsManager) {
    instance.convivaAnalyticsManager = convivaAnalyticsManager;
  }

  public static void injectAppInfo(LiveVideoActivity instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
