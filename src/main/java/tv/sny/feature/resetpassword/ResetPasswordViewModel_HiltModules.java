/*
 * Registers ResetPasswordViewModel with Dagger under its fully qualified name. BindsModule maps
 * that string key to the view model as a ViewModel, and KeyModule adds the same string to a set;
 * the KeyModule ProvideFactory in this package returns that string.
 */
package tv.sny.feature.resetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.resetpassword.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.resetpassword.ResetPasswordViewModel";
    }
  }
}
