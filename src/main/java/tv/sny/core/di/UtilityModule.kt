/*
 * Binds utility implementations without a scope, so each injection point receives a fresh
 * instance.
 */
package tv.sny.core.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import tv.sny.core.location.LocationManager
import tv.sny.core.location.LocationManagerImpl
import tv.sny.core.utils.DurationUtil
import tv.sny.core.utils.LocalDateTimeProviderImpl
import tv.sny.domain.common.providers.LocalDateTimeProvider

@Module
@InstallIn(SingletonComponent::class)
object UtilityModule {

    @Provides
    fun providesLocalDateTimeProvider(): LocalDateTimeProvider {
        return LocalDateTimeProviderImpl()
    }

    @Provides
    fun providesDurationUtil(): DurationUtil {
        return DurationUtil()
    }

    /**
     * Receives the application context rather than an Activity context, because this binding is
     * available across the whole app.
     */
    @Provides
    fun providesLocationManager(@ApplicationContext context: Context): LocationManager {
        return LocationManagerImpl(context)
    }
}
