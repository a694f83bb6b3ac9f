/*
 * Registers MvpdProviderViewModel with the ViewModel multibindings. BindsModule adds it to a map
 * of ViewModel keyed by its fully qualified class name. KeyModule adds that same name to a set of
 * Strings.
 */
package tv.sny.feature.mvpdprovidersignin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MvpdProviderViewModel_HiltModules {
  private MvpdProviderViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel")
    public abstract ViewModel binds(MvpdProviderViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.mvpdprovidersignin.MvpdProviderViewModel";
    }
  }
}
