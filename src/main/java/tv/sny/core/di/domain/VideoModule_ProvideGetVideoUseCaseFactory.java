/*
 * Dagger factory for GetVideosUseCase, built from a DispatcherProvider and a VideoRepository. The
 * constructor only records both providers. Each get() resolves them and calls the static
 * provideGetVideoUseCase, which forwards to the VideoModule object. Nothing is cached here.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dispatch.core.DispatcherProvider;
import javax.inject.Provider;
import tv.sny.domain.video.repositories.VideoRepository;
import tv.sny.domain.video.usecases.GetVideosUseCase;

public final class VideoModule_ProvideGetVideoUseCaseFactory implements Factory<GetVideosUseCase> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoModule_ProvideGetVideoUseCaseFactory(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<VideoRepository> videoRepositoryProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public GetVideosUseCase get() {
    return provideGetVideoUseCase(dispatcherProviderProvider.get(), videoRepositoryProvider.get());
  }

  public static VideoModule_ProvideGetVideoUseCaseFactory create(Provider<DispatcherProvider> dispatcherProviderProvider, Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoModule_ProvideGetVideoUseCaseFactory(dispatcherProviderProvider, videoRepositoryProvider);
  }

  /**
   * Callable without a factory instance; the Preconditions wrapper rejects a null from the module
   * with an exception.
   */
  public static GetVideosUseCase provideGetVideoUseCase(DispatcherProvider dispatcherProvider, VideoRepository videoRepository) {
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideGetVideoUseCase(dispatcherProvider, videoRepository));
  }
}
