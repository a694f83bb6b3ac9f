/*
 * Registers LiveViewModel with Hilt's view model lookup. KeyModule contributes the class's fully
 * qualified name to a set of keys, and BindsModule maps that same name to the view model binding.
 */
package tv.sny.feature.livevideo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LiveViewModel_HiltModules {
  private LiveViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.livevideo.LiveViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to KeyModule's string so both registrations name the same
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.livevideo.LiveViewModel")
    public abstract ViewModel binds(LiveViewModel vm);
  }
}
