/*
 * Derives a String from AppInfo through ApiModule.providesNonProductionEnvironment. Unlike the
 * other factories here, it returns the module's value without a null check.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;

public final class ApiModule_ProvidesNonProductionEnvironmentFactory implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public ApiModule_ProvidesNonProductionEnvironmentFactory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    // AppInfo is resolved from the provider on every call, so the value is recomputed by the
    // module each time.
    return providesNonProductionEnvironment(appInfoProvider.get());
  }

  public static ApiModule_ProvidesNonProductionEnvironmentFactory create(
      Provider<AppInfo> appInfoProvider) {
    return new ApiModule_ProvidesNonProductionEnvironmentFactory(appInfoProvider);
  }

  public static String providesNonProductionEnvironment(AppInfo appInfo) {
    // The result is passed through unchecked, so a null from the module reaches the caller as null
    // instead of throwing.
    return ApiModule.INSTANCE.providesNonProductionEnvironment(appInfo);
  }
}
