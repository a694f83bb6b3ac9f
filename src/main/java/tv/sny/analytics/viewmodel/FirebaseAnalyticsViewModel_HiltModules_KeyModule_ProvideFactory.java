/*
 * Exposes the class-name string from FirebaseAnalyticsViewModel_HiltModules.KeyModule as a Dagger
 * factory. It has no dependencies, so create returns one shared holder instance. Each get calls
 * the module method and checks the constant for null.
 */
package tv.sny.analytics.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FirebaseAnalyticsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseAnalyticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
