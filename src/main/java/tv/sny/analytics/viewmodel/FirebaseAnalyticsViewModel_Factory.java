/*
 * Factory that creates FirebaseAnalyticsViewModel objects by constructor injection. It keeps the
 * AnalyticsEventManager provider it was built with and resolves it on each get, so every call
 * yields a new view model. The static newInstance can build one from a manager the caller already
 * resolved.
 */
package tv.sny.analytics.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.sny.analytics.AnalyticsEventManager;

public final class FirebaseAnalyticsViewModel_Factory implements Factory<FirebaseAnalyticsViewModel> {
  private final Provider<AnalyticsEventManager> eventManagerProvider;

  public FirebaseAnalyticsViewModel_Factory(
      Provider<AnalyticsEventManager> eventManagerProvider) {
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public FirebaseAnalyticsViewModel get() {
    // Because the provider is read per call, two view models share the same manager only if that
    // binding is scoped.
    return newInstance(eventManagerProvider.get());
  }

  public static FirebaseAnalyticsViewModel_Factory create(
      Provider<AnalyticsEventManager> eventManagerProvider) {
    return new FirebaseAnalyticsViewModel_Factory(eventManagerProvider);
  }

  public static FirebaseAnalyticsViewModel newInstance(AnalyticsEventManager eventManager) {
    return new FirebaseAnalyticsViewModel(eventManager);
  }
}
