/*
 * Registers AccountViewModel in two multibindings keyed by its fully qualified class name.
 * BindsModule puts the instance into a map of ViewModel, and KeyModule adds the same name to a set
 * of strings.
 */
package tv.sny.feature.account.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.account.viewmodel.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.account.viewmodel.AccountViewModel";
    }
  }
}
