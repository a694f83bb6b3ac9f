/*
 * Fills three fields of an already created VodActivity: the ConvivaAnalyticsManager, the
 * AnalyticsEventManager and the AppInfo. injectMembers resolves each provider and assigns the
 * results in that order through the static inject methods. Other code can also call those methods
 * to set a single field. The fields are assigned directly, so they must stay visible to this
 * package.
 */
package tv.sny.feature.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;
import tv.sny.conviva.ConvivaAnalyticsManager;
import tv.sny.core.info.AppInfo;

public final class VodActivity_MembersInjector implements MembersInjector<VodActivity> {
  private final Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider;

  private final Provider<AnalyticsEventManager> eventManagerProvider;

  private final Provider<AppInfo> appInfoProvider;

  public VodActivity_MembersInjector(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider, Provider<AppInfo> appInfoProvider) {
    this.convivaAnalyticsManagerProvider = convivaAnalyticsManagerProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<VodActivity>, which hides the concrete class
   * from callers.
   */
  public static MembersInjector<VodActivity> create(
      Provider<ConvivaAnalyticsManager> convivaAnalyticsManagerProvider,
      Provider<AnalyticsEventManager> eventManagerProvider, Provider<AppInfo> appInfoProvider) {
    return new VodActivity_MembersInjector(convivaAnalyticsManagerProvider, eventManagerProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(VodActivity instance) {
    // Overwrites any values already in these fields. Calling injectMembers twice replaces them
    // with whatever the providers return the second time.
    injectConvivaAnalyticsManager(instance, convivaAnalyticsManagerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
  }

  public static void injectConvivaAnalyticsManager(VodActivity instance,
      ConvivaAnalyticsManager convivaAnalyticsManager) {
    instance.convivaAnalyticsManager = convivaAnalyticsManager;
  }

  public static void injectEventManager(VodActivity instance, AnalyticsEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectAppInfo(VodActivity instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
