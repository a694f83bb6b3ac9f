/*
 * Exposes KeyModule's view model key string as a Dagger Factory<String>. Every instance behaves
 * the same, so create() hands out one shared instance from a nested holder class that the JVM
 * initializes on first use.
 */
package tv.sny.feature.updateemailvalidation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method ever returns null, instead of passing a null key on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateEmailValidationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateEmailValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
