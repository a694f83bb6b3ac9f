/*
 * Provides GetScheduleUseCase from the dispatcher provider, the config and schedule repositories
 * and a LocalDateTimeProvider.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.domain.common.providers.LocalDateTimeProvider
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.schedule.repository.ScheduleRepository
import tv.sny.domain.schedule.usecases.GetScheduleUseCase

@Module
object ScheduleDomainModule {

    /**
     * Arguments are passed by name, so the different order of this method's parameters and the
     * constructor arguments does not matter. LocalDateTimeProvider must be bound in the graph.
     */
    @Provides
    fun provideGetScheduleUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository,
        scheduleRepository: ScheduleRepository,
        localDateTimeProvider: LocalDateTimeProvider
    ): GetScheduleUseCase =
        GetScheduleUseCase(
            dispatcherProvider = dispatcherProvider,
            scheduleRepository = scheduleRepository,
            configRepository = configRepository,
            localDateTimeProvider = localDateTimeProvider
        )
}
