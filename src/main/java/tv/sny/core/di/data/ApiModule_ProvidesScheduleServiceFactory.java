/*
 * Supplies the ScheduleService that ApiModule builds from a SnyApi. The SnyApi provider is queried
 * on every get(), and the resulting service must be non-null.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.schedule.ScheduleService;

public final class ApiModule_ProvidesScheduleServiceFactory implements Factory<ScheduleService> {
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesScheduleServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ScheduleService get() {
    return providesScheduleService(apiProvider.get());
  }

  /**
   * There is no shared instance, because every factory carries the specific provider it was
   * created with.
   */
  public static ApiModule_ProvidesScheduleServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesScheduleServiceFactory(apiProvider);
  }

  /**
   * Static form for callers already holding a SnyApi; a null ScheduleService from the module
   * throws a NullPointerException.
   */
  public static ScheduleService providesScheduleService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesScheduleService(api));
  }
}
