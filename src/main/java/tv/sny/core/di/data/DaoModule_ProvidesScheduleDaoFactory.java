/*
 * Yields a ScheduleDao from a Database. get() resolves the Database provider and routes the result
 * through the static providesScheduleDao, which calls DaoModule's singleton.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.ScheduleDao;

public final class DaoModule_ProvidesScheduleDaoFactory implements Factory<ScheduleDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesScheduleDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ScheduleDao get() {
    return providesScheduleDao(databaseProvider.get());
  }

  public static DaoModule_ProvidesScheduleDaoFactory create(Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesScheduleDaoFactory(databaseProvider);
  }

  public static ScheduleDao providesScheduleDao(Database database) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesScheduleDao(database));
  }
}
