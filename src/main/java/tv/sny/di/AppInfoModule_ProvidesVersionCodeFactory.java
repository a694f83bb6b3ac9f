/*
 * Supplies the version code as an int from AppInfoModule.INSTANCE; get() boxes it to Integer, and
 * create() reuses one factory.
 */
package tv.sny.di;

import dagger.internal.Factory;

public final class AppInfoModule_ProvidesVersionCodeFactory implements Factory<Integer> {
  @Override
  public Integer get() {
    // Autoboxing happens here, while the static method stays primitive for direct callers.
    return providesVersionCode();
  }

  public static AppInfoModule_ProvidesVersionCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static int providesVersionCode() {
    return AppInfoModule.INSTANCE.providesVersionCode();
  }

  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesVersionCodeFactory INSTANCE = new AppInfoModule_ProvidesVersionCodeFactory();
  }
}
