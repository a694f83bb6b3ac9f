/*
 * Registers SplashViewModel under its full class name in two multibindings: a map of ViewModel
 * entries and a set of key strings.
 */
package tv.sny.feature.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry aliases the SplashViewModel binding itself. Its key literal must stay
     * identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.splash.SplashViewModel";
    }
  }
}
