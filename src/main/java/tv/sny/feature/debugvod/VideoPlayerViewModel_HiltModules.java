/*
 * Registers VideoPlayerViewModel with Hilt's view model lookup. KeyModule contributes the class's
 * fully qualified name to a set of keys, and BindsModule maps that same name to the view model
 * binding.
 */
package tv.sny.feature.debugvod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.debugvod.VideoPlayerViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match KeyModule's string exactly so both registrations refer to the same
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.debugvod.VideoPlayerViewModel")
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }
}
