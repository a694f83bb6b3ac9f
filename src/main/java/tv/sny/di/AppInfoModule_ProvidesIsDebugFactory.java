/*
 * Supplies the debug flag from AppInfoModule.INSTANCE as a primitive, boxed to Boolean by get(),
 * and create() always returns one shared factory.
 */
package tv.sny.di;

import dagger.internal.Factory;

public final class AppInfoModule_ProvidesIsDebugFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providesIsDebug();
  }

  public static AppInfoModule_ProvidesIsDebugFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providesIsDebug() {
    // The return is primitive, so no null check is applied.
    return AppInfoModule.INSTANCE.providesIsDebug();
  }

  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesIsDebugFactory INSTANCE = new AppInfoModule_ProvidesIsDebugFactory();
  }
}
