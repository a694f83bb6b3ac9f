/*
 * Builds ScheduleViewModel instances from two Providers, one for the dispatcher source and one for
 * the schedule use case. The constructor only stores the Providers. Each get() resolves both again
 * and returns a new view model, while newInstance serves callers that already hold the two
 * objects.
 */
package tv.sny.feature.schedule;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.schedule.usecases.GetScheduleUseCase;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetScheduleUseCase> getScheduleUseCaseProvider;

  public ScheduleViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetScheduleUseCase> getScheduleUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getScheduleUseCaseProvider = getScheduleUseCaseProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Dependencies are fetched in the constructor's parameter order, dispatcher first and use case
    // second; the two types differ, so swapping them would not compile.
    return newInstance(dispatcherProvider.get(), getScheduleUseCaseProvider.get());
  }

  public static ScheduleViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetScheduleUseCase> getScheduleUseCaseProvider) {
    return new ScheduleViewModel_Factory(dispatcherProvider, getScheduleUseCaseProvider);
  }

  public static ScheduleViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetScheduleUseCase getScheduleUseCase) {
    return new ScheduleViewModel(dispatcherProvider, getScheduleUseCase);
  }
}
