/*
 * Supplies FirebaseAnalytics through AnalyticsModule's providesFirebaseAnalytics method, which
 * takes no arguments. The factory is stateless, so create always hands out the single holder
 * instance. Every get calls the module again and rejects a null result with Dagger's
 * provides-method null check.
 */
package tv.sny.analytics.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics();
  }

  public static AnalyticsModule_ProvidesFirebaseAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics providesFirebaseAnalytics() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providesFirebaseAnalytics());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvidesFirebaseAnalyticsFactory INSTANCE = new AnalyticsModule_ProvidesFirebaseAnalyticsFactory();
  }
}
