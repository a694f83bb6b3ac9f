/*
 * Supplies the WatchViewModel key string as a Dagger Factory; create returns one shared instance
 * kept in a lazily loaded holder class, and get and provide both route through KeyModule.provide
 * behind a non-null check.
 */
package tv.sny.feature.watch.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WatchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
