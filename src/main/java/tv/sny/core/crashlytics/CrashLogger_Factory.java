/*
 * Constructor-injection factory for CrashLogger. Each get resolves a Context and a
 * FirebaseCrashlytics from its two providers and passes them, in that order, to the CrashLogger
 * constructor through newInstance. There is no null check because the result comes from a
 * constructor call, not a module method.
 */
package tv.sny.core.crashlytics;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashLogger_Factory implements Factory<CrashLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CrashLogger_Factory(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CrashLogger get() {
    return newInstance(contextProvider.get(), crashlyticsProvider.get());
  }

  public static CrashLogger_Factory create(Provider<Context> contextProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CrashLogger_Factory(contextProvider, crashlyticsProvider);
  }

  public static CrashLogger newInstance(Context context, FirebaseCrashlytics crashlytics) {
    return new CrashLogger(context, crashlytics);
  }
}
