/*
 * Registers MvpdProviderViewModel twice under its fully qualified class name. BindsModule maps
 * that name to the instance as a ViewModel, and KeyModule adds the name to a set of strings.
 */
package tv.sny.feature.account.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MvpdProviderViewModel_HiltModules {
  private MvpdProviderViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.account.viewmodel.MvpdProviderViewModel")
    public abstract ViewModel binds(MvpdProviderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey above, so the set entry and the map key name the same
      // view model.
      return "tv.sny.feature.account.viewmodel.MvpdProviderViewModel";
    }
  }
}
