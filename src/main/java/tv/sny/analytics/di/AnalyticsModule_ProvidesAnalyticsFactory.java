/*
 * Supplies the AnalyticsEventManager that AnalyticsModule's providesAnalytics method builds, with
 * no inputs. The factory holds no state, so create returns one shared instance kept in a lazily
 * loaded holder class. Each get throws if the module returns null.
 */
package tv.sny.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.analytics.AnalyticsEventManager;

public final class AnalyticsModule_ProvidesAnalyticsFactory implements Factory<AnalyticsEventManager> {
  @Override
  public AnalyticsEventManager get() {
    return providesAnalytics();
  }

  public static AnalyticsModule_ProvidesAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsEventManager providesAnalytics() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesAnalytics());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvidesAnalyticsFactory INSTANCE = new AnalyticsModule_ProvidesAnalyticsFactory();
  }
}
