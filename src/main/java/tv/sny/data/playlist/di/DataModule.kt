/*
 * Supplies the Dagger binding for PlaylistRepository by building a PlaylistRepositoryImpl from an
 * injected CoroutineScope, PlaylistDao and PlaylistService, which the graph must provide.
 */
package tv.sny.data.playlist.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import tv.sny.data.api.services.playlist.PlaylistService
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.playlist.repository.PlaylistRepositoryImpl
import tv.sny.domain.playlist.repository.PlaylistRepository

@Module
object DataModule {

    /**
     * Scoped as a singleton so that every consumer shares one store cache and one
     * isPlaylistFetched flag.
     */
    @Provides
    @Singleton
    fun providesPlaylistRepository(
        storeScope: CoroutineScope,
        playlistDao: PlaylistDao,
        playlistService: PlaylistService
    ): PlaylistRepository {
        return PlaylistRepositoryImpl(
            storeScope = storeScope,
            playlistDao = playlistDao,
            playlistService = playlistService
        )
    }
}
