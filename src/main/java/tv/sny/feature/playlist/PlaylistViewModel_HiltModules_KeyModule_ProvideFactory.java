/*
 * Hands out, as a Dagger Factory of String, the key from
 * PlaylistViewModel_HiltModules.KeyModule.provide; create returns one instance shared by all
 * callers.
 */
package tv.sny.feature.playlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlaylistViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder the first time create reads INSTANCE, so the one factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlaylistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
