/*
 * Supplies a Set of Initializable from AppInitializersModule's providesInitializables method,
 * which takes no arguments. The factory is stateless, so create returns one shared instance from a
 * lazily initialized holder. Each get calls the module again and throws if it returns null.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import tv.sny.core.init.Initializable;

public final class AppInitializersModule_ProvidesInitializablesFactory implements Factory<Set<Initializable>> {
  @Override
  public Set<Initializable> get() {
    return providesInitializables();
  }

  public static AppInitializersModule_ProvidesInitializablesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<Initializable> providesInitializables() {
    return Preconditions.checkNotNullFromProvides(AppInitializersModule.INSTANCE.providesInitializables());
  }

  private static final class InstanceHolder {
    private static final AppInitializersModule_ProvidesInitializablesFactory INSTANCE = new AppInitializersModule_ProvidesInitializablesFactory();
  }
}
