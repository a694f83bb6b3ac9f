/*
 * Adapts a SnyApplicationLifecycleObserver into an Initializable. get() resolves the observer
 * provider and passes the observer to a static method on LifecycleModule's companion object, which
 * returns the Initializable.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.init.Initializable;
import tv.sny.core.lifecycle.SnyApplicationLifecycleObserver;

public final class LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory implements Factory<Initializable> {
  private final Provider<SnyApplicationLifecycleObserver> observerProvider;

  public LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory(
      Provider<SnyApplicationLifecycleObserver> observerProvider) {
    this.observerProvider = observerProvider;
  }

  @Override
  public Initializable get() {
    // The observer is obtained before the companion method runs. The scope of its provider decides
    // whether each Initializable receives the same observer.
    return provideApplicationLifecycleObserverInitializer(observerProvider.get());
  }

  public static LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory create(
      Provider<SnyApplicationLifecycleObserver> observerProvider) {
    return new LifecycleModule_Companion_ProvideApplicationLifecycleObserverInitializerFactory(observerProvider);
  }

  public static Initializable provideApplicationLifecycleObserverInitializer(
      SnyApplicationLifecycleObserver observer) {
    // A null Initializable triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(LifecycleModule.Companion.provideApplicationLifecycleObserverInitializer(observer));
  }
}
