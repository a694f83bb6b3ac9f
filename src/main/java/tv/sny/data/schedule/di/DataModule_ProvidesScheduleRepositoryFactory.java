/*
 * Builds a ScheduleRepository from a coroutine scope, a ScheduleDao and a ScheduleService. Their
 * providers are resolved only when get() runs, and the values go to DataModule's provider method.
 * Nothing is kept between calls, so every get() repeats the three lookups and the module call.
 */
package tv.sny.data.schedule.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.api.services.schedule.ScheduleService;
import tv.sny.data.db.daos.ScheduleDao;
import tv.sny.domain.schedule.repository.ScheduleRepository;

public final class DataModule_ProvidesScheduleRepositoryFactory implements Factory<ScheduleRepository> {
  private final Provider<CoroutineScope> storeScopeProvider;

  private final Provider<ScheduleDao> scheduleDaoProvider;

  private final Provider<ScheduleService> scheduleServiceProvider;

  public DataModule_ProvidesScheduleRepositoryFactory(
      Provider<CoroutineScope> storeScopeProvider, Provider<ScheduleDao> scheduleDaoProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    this.storeScopeProvider = storeScopeProvider;
    this.scheduleDaoProvider = scheduleDaoProvider;
    this.scheduleServiceProvider = scheduleServiceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // The three values are fetched in the module method's parameter order: scope, DAO, service. A
    // provider that throws ends the call before DataModule is reached.
    return providesScheduleRepository(storeScopeProvider.get(), scheduleDaoProvider.get(), scheduleServiceProvider.get());
  }

  public static DataModule_ProvidesScheduleRepositoryFactory create(
      Provider<CoroutineScope> storeScopeProvider, Provider<ScheduleDao> scheduleDaoProvider,
      Provider<ScheduleService> scheduleServiceProvider) {
    return new DataModule_ProvidesScheduleRepositoryFactory(storeScopeProvider, scheduleDaoProvider, scheduleServiceProvider);
  }

  public static ScheduleRepository providesScheduleRepository(CoroutineScope storeScope,
      ScheduleDao scheduleDao, ScheduleService scheduleService) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so callers never receive a null ScheduleRepository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesScheduleRepository(storeScope, scheduleDao, scheduleService));
  }
}
