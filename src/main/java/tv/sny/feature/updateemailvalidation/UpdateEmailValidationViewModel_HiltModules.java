/*
 * Registers UpdateEmailValidationViewModel with Hilt through two Dagger modules. BindsModule binds
 * the view model into a map of ViewModel under its fully qualified class name. KeyModule
 * contributes that identical class name string into a set of strings. Changing one key without the
 * other would leave the map and the set disagreeing.
 */
package tv.sny.feature.updateemailvalidation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateEmailValidationViewModel_HiltModules {
  private UpdateEmailValidationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel")
    public abstract ViewModel binds(UpdateEmailValidationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel";
    }
  }
}
