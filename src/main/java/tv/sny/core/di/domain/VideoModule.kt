/*
 * Binds GetVideosUseCase for Dagger from the graph's DispatcherProvider and VideoRepository,
 * building a fresh instance for each injection.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.domain.video.repositories.VideoRepository
import tv.sny.domain.video.usecases.GetVideosUseCase

@Module
object VideoModule {
    @Provides
    fun provideGetVideoUseCase(
        dispatcherProvider: DispatcherProvider,
        videoRepository: VideoRepository,
    ) = GetVideosUseCase(dispatcherProvider, videoRepository)
}
