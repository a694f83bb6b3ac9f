/*
 * Gathers every Initializable contributed to the multibound set and exposes them, wrapped in
 * AppInitializers, under the AppInitializable qualifier.
 */
package tv.sny.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import tv.sny.core.init.AppInitializers
import tv.sny.core.init.Initializable

@Module
@InstallIn(SingletonComponent::class)
object AppInitializersModule {

    @AppInitializable
    @Provides
    fun provideAppInitializers(initializers: Set<@JvmSuppressWildcards Initializable>): Initializable {
        return AppInitializers(initializers)
    }

    /**
     * Contributes an empty set so that the multibinding exists even when no other module adds an
     * element.
     */
    @ElementsIntoSet
    @Provides
    fun providesInitializables(): Set<Initializable> {
        return setOf()
    }
}
