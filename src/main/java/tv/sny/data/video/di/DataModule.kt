/*
 * Dagger module that provides one shared VideoRepository for each component, backed by the
 * VideoDao that the graph supplies.
 */
package tv.sny.data.video.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.video.repository.VideoRepositoryImpl
import tv.sny.domain.video.repositories.VideoRepository

@Module
object DataModule {
    @Provides
    @Singleton
    fun provideVideoRepository(
        videoDao: VideoDao
    ): VideoRepository {
        // Callers get the interface type, so the implementation stays replaceable.
        return VideoRepositoryImpl(videoDao = videoDao)
    }
}
