/*
 * Supplies a SnyApplicationLifecycleObserver from LifecycleModule's companion object. It takes no
 * inputs, so create() always returns one shared factory instance.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.core.lifecycle.SnyApplicationLifecycleObserver;

public final class LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory implements Factory<SnyApplicationLifecycleObserver> {
  @Override
  public SnyApplicationLifecycleObserver get() {
    // Nothing is cached here; each call invokes the companion method again.
    return provideSnyApplicationLifecycleObserver();
  }

  public static LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnyApplicationLifecycleObserver provideSnyApplicationLifecycleObserver() {
    return Preconditions.checkNotNullFromProvides(LifecycleModule.Companion.provideSnyApplicationLifecycleObserver());
  }

  /**
   * The JVM creates this instance lazily and thread-safely when it first initializes this holder,
   * which create() triggers.
   */
  private static final class InstanceHolder {
    private static final LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory INSTANCE = new LifecycleModule_Companion_ProvideSnyApplicationLifecycleObserverFactory();
  }
}
