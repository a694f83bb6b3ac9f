/*
 * Builds GetScheduleUseCase instances for Dagger from four inputs: a DispatcherProvider, a
 * ConfigRepository, a ScheduleRepository and a LocalDateTimeProvider. The work is done by
 * ScheduleDomainModule.INSTANCE.provideGetScheduleUseCase. get resolves each stored provider when
 * called and forwards the values in that order to the static provide method, which null-checks the
 * module's result. The static method can also be called directly when the four values are already
 * available.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.common.providers.LocalDateTimeProvider;
import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.schedule.repository.ScheduleRepository;
import tv.sny.domain.schedule.usecases.GetScheduleUseCase;

public final class ScheduleDomainModule_ProvideGetScheduleUseCaseFactory implements Factory<GetScheduleUseCase> {
  /**
   * All four dependencies are kept as providers so none is resolved before a use case is
   * requested.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Provider for the LocalDateTimeProvider passed to the module method; it is resolved on each get
   * call like the others.
   */
  private final Provider<LocalDateTimeProvider> localDateTimeProvider;

  public ScheduleDomainModule_ProvideGetScheduleUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<LocalDateTimeProvider> localDateTimeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    this.localDateTimeProvider = localDateTimeProvider;
  }

  @Override
  public GetScheduleUseCase get() {
    // Resolves the four providers in argument order and calls the module again on each call;
    // nothing is cached.
    return provideGetScheduleUseCase(dispatcherProvider.get(), configRepositoryProvider.get(), scheduleRepositoryProvider.get(), localDateTimeProvider.get());
  }

  public static ScheduleDomainModule_ProvideGetScheduleUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<LocalDateTimeProvider> localDateTimeProvider) {
    // create only forwards the four providers to the constructor.
    return new ScheduleDomainModule_ProvideGetScheduleUseCaseFactory(dispatcherProvider, configRepositoryProvider, scheduleRepositoryProvider, localDateTimeProvider);
  }

  public static GetScheduleUseCase provideGetScheduleUseCase(DispatcherProvider dispatcherProvider,
      ConfigRepository configRepository, ScheduleRepository scheduleRepository,
      LocalDateTimeProvider localDateTimeProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(ScheduleDomainModule.INSTANCE.provideGetScheduleUseCase(dispatcherProvider, configRepository, scheduleRepository, localDateTimeProvider));
  }
}
