/*
 * Registers AccountValidationViewModel in two multibindings keyed by its fully qualified class
 * name. BindsModule puts the instance into a map of ViewModel, and KeyModule contributes the same
 * name to a set of strings, so each set entry names a map key.
 */
package tv.sny.feature.accountvalidation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountValidationViewModel_HiltModules {
  private AccountValidationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.accountvalidation.AccountValidationViewModel")
    public abstract ViewModel binds(AccountValidationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.accountvalidation.AccountValidationViewModel";
    }
  }
}
