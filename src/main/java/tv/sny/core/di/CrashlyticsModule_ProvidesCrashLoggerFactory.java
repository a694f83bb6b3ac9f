/*
 * Module-method route to a CrashLogger, alongside the constructor-injected CrashLogger_Factory
 * above. It takes a Context and a FirebaseCrashlytics from its providers, passes them to
 * CrashlyticsModule's providesCrashLogger, and checks the returned logger for null. Both providers
 * are read on every get.
 */
package tv.sny.core.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.crashlytics.CrashLogger;

public final class CrashlyticsModule_ProvidesCrashLoggerFactory implements Factory<CrashLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashlyticsModule_ProvidesCrashLoggerFactory(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashLogger get() {
    return providesCrashLogger(contextProvider.get(), crashlyticsProvider.get());
  }

  public static CrashlyticsModule_ProvidesCrashLoggerFactory create(
      Provider<Context> contextProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashlyticsModule_ProvidesCrashLoggerFactory(contextProvider, crashlyticsProvider);
  }

  /**
   * Unlike CrashLogger_Factory.newInstance, this path goes through the module method and fails
   * fast with a NullPointerException if that method returns null.
   */
  public static CrashLogger providesCrashLogger(Context context, FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNullFromProvides(CrashlyticsModule.INSTANCE.providesCrashLogger(context, crashlytics));
  }
}
