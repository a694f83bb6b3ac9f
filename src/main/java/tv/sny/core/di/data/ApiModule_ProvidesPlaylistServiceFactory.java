/*
 * Supplies the PlaylistService that ApiModule builds around a SnyApi. get() resolves the SnyApi
 * from its provider and returns the module's service after checking it is non-null.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;
import tv.sny.data.api.services.playlist.PlaylistService;

public final class ApiModule_ProvidesPlaylistServiceFactory implements Factory<PlaylistService> {
  private final Provider<SnyApi> apiProvider;

  public ApiModule_ProvidesPlaylistServiceFactory(Provider<SnyApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlaylistService get() {
    return providesPlaylistService(apiProvider.get());
  }

  /**
   * Each call returns a separate factory that holds the caller's SnyApi provider.
   */
  public static ApiModule_ProvidesPlaylistServiceFactory create(Provider<SnyApi> apiProvider) {
    return new ApiModule_ProvidesPlaylistServiceFactory(apiProvider);
  }

  /**
   * The service is null-checked here, so a module returning null throws at injection time instead
   * of surfacing later.
   */
  public static PlaylistService providesPlaylistService(SnyApi api) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesPlaylistService(api));
  }
}
