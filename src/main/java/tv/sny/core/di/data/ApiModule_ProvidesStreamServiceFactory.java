/*
 * Supplies the StreamService that ApiModule derives from a SnyApi. get() pulls the SnyApi from its
 * provider on each call and rejects a null service.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.stream.StreamService;

public final class ApiModule_ProvidesStreamServiceFactory implements Factory<StreamService> {
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesStreamServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public StreamService get() {
    return providesStreamService(apiProvider.get());
  }

  /**
   * A new factory wraps each given provider, so separate factories never share state.
   */
  public static ApiModule_ProvidesStreamServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesStreamServiceFactory(apiProvider);
  }

  /**
   * This is callable directly with a SnyApi. A module that returns null makes this throw instead
   * of passing null on.
   */
  public static StreamService providesStreamService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesStreamService(api));
  }
}
