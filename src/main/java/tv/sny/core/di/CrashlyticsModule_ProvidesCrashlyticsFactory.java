/*
 * Supplies FirebaseCrashlytics through CrashlyticsModule's no-argument providesCrashlytics. The
 * factory keeps no state, so create hands back the single holder instance. Each get invokes the
 * module method and rejects a null result.
 */
package tv.sny.core.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashlyticsModule_ProvidesCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return providesCrashlytics();
  }

  public static CrashlyticsModule_ProvidesCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics providesCrashlytics() {
    return Preconditions.checkNotNullFromProvides(CrashlyticsModule.INSTANCE.providesCrashlytics());
  }

  private static final class InstanceHolder {
    private static final CrashlyticsModule_ProvidesCrashlyticsFactory INSTANCE = new CrashlyticsModule_ProvidesCrashlyticsFactory();
  }
}
