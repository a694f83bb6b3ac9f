/*
 * Supplies a VideoImageDao. get() resolves a Database from its provider and passes it through the
 * static providesVideoImagesDao to DaoModule's singleton instance.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.db.Database;
import tv.sny.data.db.daos.VideoImageDao;

public final class DaoModule_ProvidesVideoImagesDaoFactory implements Factory<VideoImageDao> {
  private final Provider<Database> databaseProvider;

  public DaoModule_ProvidesVideoImagesDaoFactory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VideoImageDao get() {
    return providesVideoImagesDao(databaseProvider.get());
  }

  public static DaoModule_ProvidesVideoImagesDaoFactory create(
      Provider<Database> databaseProvider) {
    return new DaoModule_ProvidesVideoImagesDaoFactory(databaseProvider);
  }

  public static VideoImageDao providesVideoImagesDao(Database database) {
    // The module method is providesVideoImagesDao, but the bound type is VideoImageDao; a null
    // return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DaoModule.INSTANCE.providesVideoImagesDao(database));
  }
}
