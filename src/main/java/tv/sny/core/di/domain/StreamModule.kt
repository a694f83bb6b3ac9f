/*
 * Provides GetStreamAuthorizationUseCase from the dispatcher provider, the config repository and
 * the stream repository.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.stream.repository.StreamRepository
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase

@Module
object StreamModule {

    /**
     * Dagger binds this provider by its return type, GetStreamAuthorizationUseCase, not by its
     * method name. It is unscoped, so each injection builds a new one.
     */
    @Provides
    fun provideGetStreamAuthorizeUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository,
        streamRepository: StreamRepository
    ): GetStreamAuthorizationUseCase =
        GetStreamAuthorizationUseCase(
            dispatcherProvider = dispatcherProvider,
            configRepository = configRepository,
            streamRepository = streamRepository
        )
}
