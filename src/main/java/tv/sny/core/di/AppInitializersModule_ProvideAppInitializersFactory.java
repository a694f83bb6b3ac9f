/*
 * Collapses a set of Initializable bindings into a single Initializable. It passes the set from
 * its provider to AppInitializersModule's provideAppInitializers. The set is fetched again on
 * every get, and the combined result is checked for null before it is returned.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import tv.sny.core.init.Initializable;

public final class AppInitializersModule_ProvideAppInitializersFactory implements Factory<Initializable> {
  private final Provider<Set<Initializable>> initializersProvider;

  public AppInitializersModule_ProvideAppInitializersFactory(
      Provider<Set<Initializable>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public Initializable get() {
    return provideAppInitializers(initializersProvider.get());
  }

  public static AppInitializersModule_ProvideAppInitializersFactory create(
      Provider<Set<Initializable>> initializersProvider) {
    return new AppInitializersModule_ProvideAppInitializersFactory(initializersProvider);
  }

  /**
   * The set is passed exactly as the provider yields it, empty or not; how an empty set is
   * combined is decided by the module method.
   */
  public static Initializable provideAppInitializers(Set<Initializable> initializers) {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.INSTANCE.provideAppInitializers(initializers));
  }
}
