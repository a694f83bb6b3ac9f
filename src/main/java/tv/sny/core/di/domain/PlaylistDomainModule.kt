/*
 * Provides GetPlaylistUseCase built from the dispatcher provider, the config repository and the
 * playlist repository.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.playlist.repository.PlaylistRepository
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase

@Module
object PlaylistDomainModule {

    /**
     * Dagger binds this provider by its return type, GetPlaylistUseCase, so the method name plays
     * no part in lookup. Unscoped, so each injection gets a new instance.
     */
    @Provides
    fun provideGetVideoUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository,
        playlistRepository: PlaylistRepository
    ): GetPlaylistUseCase =
        GetPlaylistUseCase(
            dispatcherProvider = dispatcherProvider,
            configRepository = configRepository,
            playlistRepository = playlistRepository
        )
}
