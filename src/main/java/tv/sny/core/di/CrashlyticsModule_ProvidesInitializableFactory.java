/*
 * Produces the Crashlytics Initializable by passing an AppInfo and a FirebaseCrashlytics to
 * CrashlyticsModule's providesInitializable. Both types are ones other factories in this document
 * produce, from AppInfoModule and from CrashlyticsModule's providesCrashlytics. Each get resolves
 * both providers, AppInfo first, and throws if the module returns null.
 */
package tv.sny.core.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;
import tv.sny.core.init.Initializable;

public final class CrashlyticsModule_ProvidesInitializableFactory implements Factory<Initializable> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashlyticsModule_ProvidesInitializableFactory(Provider<AppInfo> appInfoProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.appInfoProvider = appInfoProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Initializable get() {
    return providesInitializable(appInfoProvider.get(), crashlyticsProvider.get());
  }

  public static CrashlyticsModule_ProvidesInitializableFactory create(
      Provider<AppInfo> appInfoProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashlyticsModule_ProvidesInitializableFactory(appInfoProvider, crashlyticsProvider);
  }

  /**
   * Callers with both values already resolved can use this directly; the argument order follows
   * the module method, AppInfo before FirebaseCrashlytics.
   */
  public static Initializable providesInitializable(AppInfo appInfo,
      FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNullFromProvides(CrashlyticsModule.INSTANCE.providesInitializable(appInfo, crashlytics));
  }
}
