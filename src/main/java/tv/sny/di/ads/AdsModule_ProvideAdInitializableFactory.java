/*
 * Supplies an Initializable from AdsModule.INSTANCE, and each get() asks the module again because
 * this factory caches nothing.
 */
package tv.sny.di.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.core.init.Initializable;

public final class AdsModule_ProvideAdInitializableFactory implements Factory<Initializable> {
  @Override
  public Initializable get() {
    return provideAdInitializable();
  }

  public static AdsModule_ProvideAdInitializableFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Initializable provideAdInitializable() {
    // A null from the module raises an exception here instead of handing a null Initializable to
    // callers.
    return Preconditions.checkNotNullFromProvides(AdsModule.INSTANCE.provideAdInitializable());
  }

  private static final class InstanceHolder {
    private static final AdsModule_ProvideAdInitializableFactory INSTANCE = new AdsModule_ProvideAdInitializableFactory();
  }
}
