/*
 * Supplies a VideoRepository to Dagger. Each get pulls a VideoDao from its provider and hands it
 * to DataModule.provideVideoRepository, so every call builds a repository from whatever DAO that
 * provider returns.
 */
package tv.sny.data.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.sny.data.db.daos.VideoDao;
import tv.sny.domain.video.repositories.VideoRepository;

public final class DataModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final Provider<VideoDao> videoDaoProvider;

  public DataModule_ProvideVideoRepositoryFactory(Provider<VideoDao> videoDaoProvider) {
    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public VideoRepository get() {
    return provideVideoRepository(videoDaoProvider.get());
  }

  public static DataModule_ProvideVideoRepositoryFactory create(Provider<VideoDao> videoDaoProvider) {
    return new DataModule_ProvideVideoRepositoryFactory(videoDaoProvider);
  }

  public static VideoRepository provideVideoRepository(VideoDao videoDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideVideoRepository(videoDao));
  }
}
