/*
 * Supplies a VideoDao. get() resolves the Database provider and hands the Database to the static
 * providesVideoDao, which delegates to DaoModule's singleton.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.VideoDao;

public final class DaoModule_ProvidesVideoDaoFactory implements Factory<VideoDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesVideoDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoDao get() {
    // Each call resolves the provider and asks the module again, so this class never keeps a DAO
    // between calls.
    return providesVideoDao(databaseProvider.get());
  }

  public static DaoModule_ProvidesVideoDaoFactory create(Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesVideoDaoFactory(databaseProvider);
  }

  public static VideoDao providesVideoDao(Database database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesVideoDao(database));
  }
}
