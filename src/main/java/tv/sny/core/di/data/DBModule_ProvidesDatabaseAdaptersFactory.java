/*
 * Supplies the DatabaseAdapters from DBModule. It takes no inputs, so one lazily created factory
 * instance is shared by all callers.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.data.db.adapter.DatabaseAdapters;

public final class DBModule_ProvidesDatabaseAdaptersFactory implements Factory<DatabaseAdapters> {
  @Override
  public DatabaseAdapters get() {
    return providesDatabaseAdapters();
  }

  public static DBModule_ProvidesDatabaseAdaptersFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module throws here. Each call reaches the module again, because the factory
   * caches no adapters.
   */
  public static DatabaseAdapters providesDatabaseAdapters() {
    return Preconditions.checkNotNullFromProvides(DBModule.INSTANCE.providesDatabaseAdapters());
  }

  /**
   * JVM class initialization builds this shared instance once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final DBModule_ProvidesDatabaseAdaptersFactory INSTANCE = new DBModule_ProvidesDatabaseAdaptersFactory();
  }
}
