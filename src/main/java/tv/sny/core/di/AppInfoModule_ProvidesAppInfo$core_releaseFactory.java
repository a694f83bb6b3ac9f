/*
 * Assembles the AppInfo value from six separate bindings: application id, build type, version
 * name, version code and two boolean flags. They are handed to AppInfoModule's
 * providesAppInfo$core_release method. The factory keeps one provider per argument, reads every
 * one on each get, and rejects a null result.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;

public final class AppInfoModule_ProvidesAppInfo$core_releaseFactory implements Factory<AppInfo> {
  private final Provider<String> appIdProvider;

  private final Provider<String> buildTypeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<Boolean> isDebugProvider;

  private final Provider<Boolean> isCrashlyticsEnabledProvider;

  /**
   * Parameter order matches the module method's signature and is repeated in create and in the get
   * call.
   */
  public AppInfoModule_ProvidesAppInfo$core_releaseFactory(Provider<String> appIdProvider,
      Provider<String> buildTypeProvider, Provider<String> versionNameProvider,
      Provider<Integer> versionCodeProvider, Provider<Boolean> isDebugProvider,
      Provider<Boolean> isCrashlyticsEnabledProvider) {
    this.appIdProvider = appIdProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.versionNameProvider = versionNameProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.isDebugProvider = isDebugProvider;
    this.isCrashlyticsEnabledProvider = isCrashlyticsEnabledProvider;
  }

  @Override
  public AppInfo get() {
    // The Integer and Boolean values from the providers are auto-unboxed into int and boolean
    // parameters. A provider returning null would therefore throw a NullPointerException here,
    // before the module method runs.
    return providesAppInfo$core_release(appIdProvider.get(), buildTypeProvider.get(), versionNameProvider.get(), versionCodeProvider.get(), isDebugProvider.get(), isCrashlyticsEnabledProvider.get());
  }

  public static AppInfoModule_ProvidesAppInfo$core_releaseFactory create(
      Provider<String> appIdProvider, Provider<String> buildTypeProvider,
      Provider<String> versionNameProvider, Provider<Integer> versionCodeProvider,
      Provider<Boolean> isDebugProvider, Provider<Boolean> isCrashlyticsEnabledProvider) {
    return new AppInfoModule_ProvidesAppInfo$core_releaseFactory(appIdProvider, buildTypeProvider, versionNameProvider, versionCodeProvider, isDebugProvider, isCrashlyticsEnabledProvider);
  }

  /**
   * Three String and two boolean parameters sit side by side, so swapping appId with buildType, or
   * isDebug with isCrashlyticsEnabled, would still compile. Keep the order aligned with the module
   * method.
   */
  public static AppInfo providesAppInfo$core_release(String appId, String buildType,
      String versionName, int versionCode, boolean isDebug, boolean isCrashlyticsEnabled) {
    return Preconditions.checkNotNullFromProvides(AppInfoModule.INSTANCE.providesAppInfo$core_release(appId, buildType, versionName, versionCode, isDebug, isCrashlyticsEnabled));
  }
}
