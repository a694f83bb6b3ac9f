/*
 * Supplies the version name string from AppInfoModule.INSTANCE through one lazily created factory
 * that every call to create() shares.
 */
package tv.sny.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInfoModule_ProvidesVersionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return providesVersionName();
  }

  public static AppInfoModule_ProvidesVersionNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesVersionName() {
    // Throws if the module yields null, which keeps a null version name out of the graph.
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.providesVersionName());
  }

  private static final class InstanceHolder {
    private static final AppInfoModule_ProvidesVersionNameFactory INSTANCE = new AppInfoModule_ProvidesVersionNameFactory();
  }
}
