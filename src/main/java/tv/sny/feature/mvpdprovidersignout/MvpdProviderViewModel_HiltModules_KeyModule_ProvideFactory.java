/*
 * Wraps KeyModule's class-name string in a Factory. get and provide both return
 * KeyModule.provide's value after Preconditions.checkNotNullFromProvides, which throws if the
 * value is null. create hands out one shared instance from a holder class that is initialized on
 * first access.
 */
package tv.sny.feature.mvpdprovidersignout;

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

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MvpdProviderViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MvpdProviderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
