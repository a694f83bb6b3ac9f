/*
 * Supplies KeyModule's view model key string as a Dagger Factory<String>. create() always returns
 * one shared instance held in a nested holder class that the JVM initializes on first access.
 * provide() throws if the module method returns null.
 */
package tv.sny.feature.updateemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpdateEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
