/*
 * Supplies the crashlytics-enabled flag from AppInfoModule.INSTANCE as a primitive, which get()
 * boxes into Boolean, and create() reuses one shared factory.
 */
package tv.sny.di;

import dagger.internal.Factory;

public final class AppInfoModule_ProvidesIsCrashlyticsEnabledFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return providesIsCrashlyticsEnabled();
  }

  public static AppInfoModule_ProvidesIsCrashlyticsEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providesIsCrashlyticsEnabled() {
    // No null check is applied because a primitive boolean cannot be null.
    return AppInfoModule.INSTANCE.providesIsCrashlyticsEnabled();
  }

  /**
   * The holder class loads on the first create() call, so the single factory is built lazily.
   */
  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesIsCrashlyticsEnabledFactory INSTANCE = new AppInfoModule_ProvidesIsCrashlyticsEnabledFactory();
  }
}
