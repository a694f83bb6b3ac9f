/*
 * Registers ForgotPasswordViewModel with Hilt's view model lookup. KeyModule adds the view model's
 * fully qualified class name to a set of string keys, and BindsModule binds the same name in a map
 * to the view model itself.
 */
package tv.sny.feature.forgotpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "tv.sny.feature.forgotpassword.ForgotPasswordViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string in KeyModule.provide, or the two registrations will
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("tv.sny.feature.forgotpassword.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }
}
