/*
 * Opens the Database through DBModule from an Android Context, the DatabaseAdapters and a
 * DispatcherProvider. get() resolves all three providers, passes them in that order and
 * null-checks the result. The adapters can come from the DatabaseAdapters factory above. This
 * factory caches nothing, so each get() calls the module again and returns whatever Database it
 * yields.
 */
package tv.sny.core.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.adapter.DatabaseAdapters;

public final class DBModule_ProvidesDatabaseFactory implements Factory<Database> {
  private final Provider<Context> contextProvider;

  /**
   * The adapters are resolved from this provider inside get(), so constructing the factory never
   * builds them.
   */
  private final Provider<DatabaseAdapters> adaptersProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public DBModule_ProvidesDatabaseFactory(Provider<Context> contextProvider,
      Provider<DatabaseAdapters> adaptersProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.adaptersProvider = adaptersProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Database get() {
    // Because arguments are evaluated left to right, the Context is resolved first, then the
    // adapters, then the dispatchers.
    return providesDatabase(contextProvider.get(), adaptersProvider.get(), dispatcherProvider.get());
  }

  /**
   * The argument order must stay context, adapters, dispatcher to match the constructor and
   * providesDatabase.
   */
  public static DBModule_ProvidesDatabaseFactory create(Provider<Context> contextProvider,
      Provider<DatabaseAdapters> adaptersProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DBModule_ProvidesDatabaseFactory(contextProvider, adaptersProvider, dispatcherProvider);
  }

  public static Database providesDatabase(Context context, DatabaseAdapters adapters,
      DispatcherProvider dispatcherProvider) {
    // A null Database from the module throws here, so injected consumers never see null.
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.providesDatabase(context, adapters, dispatcherProvider));
  }
}
