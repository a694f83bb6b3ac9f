/*
 * Produces the logging Initializable from a Set of Napier Antilog instances and a CrashLogger by
 * calling LogModule's provideLogInitializer. The CrashLogger type is the one built by
 * CrashLogger_Factory or CrashlyticsModule_ProvidesCrashLoggerFactory above. Each get reads both
 * providers and throws if the module returns null.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.aakira.napier.Antilog;

import java.util.Set;

import javax.inject.Provider;

import tv.sny.core.crashlytics.CrashLogger;
import tv.sny.core.init.Initializable;

public final class LogModule_ProvideLogInitializerFactory implements Factory<Initializable> {
  private final Provider<Set<Antilog>> antilogsProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public LogModule_ProvideLogInitializerFactory(Provider<Set<Antilog>> antilogsProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.antilogsProvider = antilogsProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public Initializable get() {
    // The Antilog set is resolved before the CrashLogger; the set may be empty, and what that
    // means is left to the module method.
    return provideLogInitializer(antilogsProvider.get(), crashLoggerProvider.get());
  }

  public static LogModule_ProvideLogInitializerFactory create(Provider<Set<Antilog>> antilogsProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new LogModule_ProvideLogInitializerFactory(antilogsProvider, crashLoggerProvider);
  }

  public static Initializable provideLogInitializer(Set<Antilog> antilogs,
      CrashLogger crashLogger) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideLogInitializer(antilogs, crashLogger));
  }
}
