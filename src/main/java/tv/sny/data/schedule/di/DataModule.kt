/*
 * Dagger module that binds the domain ScheduleRepository to a ScheduleRepositoryImpl built from
 * the injected scope, DAO and service.
 */
package tv.sny.data.schedule.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import tv.sny.data.api.services.schedule.ScheduleService
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.data.schedule.repository.ScheduleRepositoryImpl
import tv.sny.domain.schedule.repository.ScheduleRepository

@Module
internal object DataModule {
    @Provides
    @Singleton
    fun providesScheduleRepository(
        storeScope: CoroutineScope,
        scheduleDao: ScheduleDao,
        scheduleService: ScheduleService,
    ): ScheduleRepository = ScheduleRepositoryImpl(
        storeScope = storeScope,
        scheduleDao = scheduleDao,
        scheduleService = scheduleService
    )
}
