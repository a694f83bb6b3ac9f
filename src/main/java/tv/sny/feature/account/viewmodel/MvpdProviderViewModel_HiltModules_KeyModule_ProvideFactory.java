/*
 * Supplies the MvpdProviderViewModel key string from KeyModule.provide as a Factory. One shared
 * instance is held in a nested class that the JVM initialises on the first create() call.
 */
package tv.sny.feature.account.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from KeyModule.provide is rejected with an exception instead of being passed on.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MvpdProviderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
