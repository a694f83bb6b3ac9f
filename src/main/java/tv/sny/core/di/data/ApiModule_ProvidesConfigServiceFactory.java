/*
 * Supplies the ConfigService that ApiModule derives from a SnyApi. get() pulls the SnyApi from its
 * provider, delegates to the module and null-checks the result.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.config.ConfigService;

public final class ApiModule_ProvidesConfigServiceFactory implements Factory<ConfigService> {
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesConfigServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ConfigService get() {
    return providesConfigService(apiProvider.get());
  }

  /**
   * A fresh factory is returned per call because each one wraps the caller's provider.
   */
  public static ApiModule_ProvidesConfigServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesConfigServiceFactory(apiProvider);
  }

  /**
   * This can also be called directly with a SnyApi. A null ConfigService from the module throws
   * rather than propagating.
   */
  public static ConfigService providesConfigService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesConfigService(api));
  }
}
