/*
 * Dagger module that makes one shared StreamRepository instance per component, built on the
 * StreamService that the graph supplies.
 */
package tv.sny.data.stream.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import tv.sny.data.api.services.stream.StreamService
import tv.sny.data.stream.repository.StreamRepositoryImpl
import tv.sny.domain.stream.repository.StreamRepository

@Module
object DataModule {
    /**
     * The return type is StreamRepository, so consumers depend on the interface, not on the
     * internal implementation.
     */
    @Provides
    @Singleton
    fun providesStreamRepository(
        streamService: StreamService
    ) : StreamRepository = StreamRepositoryImpl(
        streamService = streamService
    )
}
