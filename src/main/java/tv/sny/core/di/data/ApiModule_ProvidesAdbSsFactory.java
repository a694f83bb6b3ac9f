/*
 * Derives a String from AppInfo through ApiModule.providesAdbSs. get() fetches AppInfo from its
 * provider on each call and returns the module's value after a null check.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;

public final class ApiModule_ProvidesAdbSsFactory implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public ApiModule_ProvidesAdbSsFactory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return providesAdbSs(appInfoProvider.get());
  }

  public static ApiModule_ProvidesAdbSsFactory create(Provider<AppInfo> appInfoProvider) {
    return new ApiModule_ProvidesAdbSsFactory(appInfoProvider);
  }

  /**
   * A null String is rejected here. The non-production environment factory differs: it passes the
   * module's value through without a check.
   */
  public static String providesAdbSs(AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesAdbSs(appInfo));
  }
}
