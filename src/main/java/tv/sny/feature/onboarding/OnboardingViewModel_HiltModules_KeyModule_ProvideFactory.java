/*
 * Supplies the String key from OnboardingViewModel_HiltModules.KeyModule to Dagger. get delegates
 * to provide, which throws if the key is null, and create returns one shared instance.
 */
package tv.sny.feature.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnboardingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This class is initialized only when create first reads INSTANCE, so the shared factory is
   * created lazily and needs no lock.
   */
  private static final class InstanceHolder {
    private static final OnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
