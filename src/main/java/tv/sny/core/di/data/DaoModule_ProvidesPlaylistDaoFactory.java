/*
 * Builds a PlaylistDao for injection. get() pulls a Database from its provider and passes it to
 * the static providesPlaylistDao, which calls DaoModule's singleton instance.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.PlaylistDao;

public final class DaoModule_ProvidesPlaylistDaoFactory implements Factory<PlaylistDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesPlaylistDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaylistDao get() {
    // Asks the provider for a Database on every call; this class caches nothing, so any reuse of
    // the Database comes from the provider.
    return providesPlaylistDao(databaseProvider.get());
  }

  public static DaoModule_ProvidesPlaylistDaoFactory create(Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesPlaylistDaoFactory(databaseProvider);
  }

  public static PlaylistDao providesPlaylistDao(Database database) {
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesPlaylistDao(database));
  }
}
