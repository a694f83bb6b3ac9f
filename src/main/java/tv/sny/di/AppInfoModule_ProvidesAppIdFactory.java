/*
 * Supplies the app id string to the dependency graph by asking AppInfoModule's shared INSTANCE on
 * each call, while create() always hands back the same single factory.
 */
package tv.sny.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoModule_ProvidesAppIdFactory implements Factory<String> {
  @Override
  public String get() {
    return providesAppId();
  }

  public static AppInfoModule_ProvidesAppIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesAppId() {
    // checkNotNullFromProvides throws if the module returns null, so a missing id fails here
    // rather than at first use.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.providesAppId());
  }

  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesAppIdFactory INSTANCE = new AppInfoModule_ProvidesAppIdFactory();
  }
}
