/*
 * Registers AgreementViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * view model's fully qualified name to a set of string keys. BindsModule maps that same string to
 * the view model binding.
 */
package tv.sny.feature.agreement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AgreementViewModel_HiltModules {
  private AgreementViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.agreement.AgreementViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string KeyModule returns, or the key set and the
     * map will name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.agreement.AgreementViewModel")
    public abstract ViewModel binds(AgreementViewModel vm);
  }
}
