/*
 * Supplies the build type string from AppInfoModule.INSTANCE, and create() returns one shared
 * factory that is built the first time InstanceHolder is touched.
 */
package tv.sny.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoModule_ProvidesBuildTypeFactory implements Factory<String> {
  @Override
  public String get() {
    return providesBuildType();
  }

  public static AppInfoModule_ProvidesBuildTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesBuildType() {
    // A null from the module is rejected here with an exception instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.providesBuildType());
  }

  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesBuildTypeFactory INSTANCE = new AppInfoModule_ProvidesBuildTypeFactory();
  }
}
