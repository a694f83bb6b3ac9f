package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object JsonModule {

    /**
     * The API sends more keys than the DTOs read; those are skipped.
     */
    @Provides
    fun providesJson(): Json = Json { ignoreUnknownKeys = true }
}
