/*
 * Provides the singleton LocalConfigService and the config use cases, which are built from
 * ConfigRepository and the shared dispatchers. LocalConfigService receives the app's internal
 * files directory and a scope derived from the app-wide CoroutineScope. The use cases are
 * unscoped, so each injection creates a new instance.
 */
package tv.sny.core.di.data

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dispatch.core.DispatcherProvider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import tv.sny.data.local.config.LocalConfigService
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase

@Module
@InstallIn(SingletonComponent::class)
object ConfigModule {

    @Singleton
    @Provides
    fun providesLocalConfigService(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider
    ): LocalConfigService {
        // Adding the IO dispatcher creates a new scope that keeps the app-wide SupervisorJob, so
        // work launched in it is cancelled together with that scope.
        return LocalConfigService.create(context.applicationContext.filesDir, coroutineScope + dispatcherProvider.io)
    }

    /**
     * Each use case receives the same DispatcherProvider singleton and whatever ConfigRepository
     * binding is in the graph.
     */
    @Provides
    fun providesGetUpdateStatusUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository
    ): GetUpdateStatusUseCase = GetUpdateStatusUseCase(dispatcherProvider, configRepository)

    @Provides
    fun provideGetNotificationsEndpointUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository
    ): GetNotificationsEndpointUseCase =
        GetNotificationsEndpointUseCase(dispatcherProvider, configRepository)
}
