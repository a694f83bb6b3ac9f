/*
 * Supplies the FwMvpdService that ApiModule creates from a SnyApi. The SnyApi provider is
 * consulted on each get(), and the service is passed through a null check.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.fwmvpd.FwMvpdService;

public final class ApiModule_ProvidesFwMvpdServiceFactory implements Factory<FwMvpdService> {
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesFwMvpdServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FwMvpdService get() {
    return providesFwMvpdService(apiProvider.get());
  }

  /**
   * Each call yields a separate factory holding the given provider; no instance is shared.
   */
  public static ApiModule_ProvidesFwMvpdServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesFwMvpdServiceFactory(apiProvider);
  }

  /**
   * A null from the module throws here, so the failure surfaces at injection rather than at first
   * use of the service.
   */
  public static FwMvpdService providesFwMvpdService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesFwMvpdService(api));
  }
}
