/*
 * Dagger factory for AnalyticsEventManager that uses constructor injection. The container calls
 * create once with a FirebaseAnalytics provider, and each get builds a new manager from that
 * provider. The static newInstance lets a caller that already holds a FirebaseAnalytics skip the
 * provider.
 */
package tv.sny.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsEventManager_Factory implements Factory<AnalyticsEventManager> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AnalyticsEventManager_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AnalyticsEventManager get() {
    // The provider is queried on every call, so whether the FirebaseAnalytics is shared depends on
    // how that provider is bound, not on this factory.
    return newInstance(firebaseAnalyticsProvider.get());
  }

  public static AnalyticsEventManager_Factory create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AnalyticsEventManager_Factory(firebaseAnalyticsProvider);
  }

  public static AnalyticsEventManager newInstance(FirebaseAnalytics firebaseAnalytics) {
    return new AnalyticsEventManager(firebaseAnalytics);
  }
}
