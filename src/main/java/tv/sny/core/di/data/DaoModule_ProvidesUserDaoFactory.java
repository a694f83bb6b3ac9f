/*
 * Produces a UserDao by resolving a Database provider and passing the Database to DaoModule's
 * singleton instance through the static providesUserDao.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.UserDao;

public final class DaoModule_ProvidesUserDaoFactory implements Factory<UserDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesUserDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    return providesUserDao(databaseProvider.get());
  }

  /**
   * Only stores the provider, so no Database is requested until get() is called.
   */
  public static DaoModule_ProvidesUserDaoFactory create(Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesUserDaoFactory(databaseProvider);
  }

  public static UserDao providesUserDao(Database database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesUserDao(database));
  }
}
