/*
 * Two Dagger modules that register FirebaseAnalyticsViewModel with Hilt's view-model lookup.
 * BindsModule places the injected instance into a map of ViewModel, keyed by the fully qualified
 * class name. KeyModule adds that same name to a set of strings.
 */
package tv.sny.analytics.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseAnalyticsViewModel_HiltModules {
  private FirebaseAnalyticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string KeyModule returns are the same literal, so renaming the
     * class or editing one string means editing both.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel")
    public abstract ViewModel binds(FirebaseAnalyticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel";
    }
  }
}
