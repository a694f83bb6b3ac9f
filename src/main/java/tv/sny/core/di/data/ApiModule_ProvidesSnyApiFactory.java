/*
 * Builds the SnyApi from a Ktor HttpClient through ApiModule. The SnyApi type is what the service
 * factories here consume, each turning it into one service.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import javax.inject.Provider;

import tv.sny.data.api.SnyApi;

public final class ApiModule_ProvidesSnyApiFactory implements Factory<SnyApi> {
  /**
   * The HttpClient is resolved only inside get(), so constructing the factory does not create a
   * client.
   */
  private final Provider<HttpClient> httpClientProvider;

  public ApiModule_ProvidesSnyApiFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SnyApi get() {
    return providesSnyApi(httpClientProvider.get());
  }

  public static ApiModule_ProvidesSnyApiFactory create(Provider<HttpClient> httpClientProvider) {
    return new ApiModule_ProvidesSnyApiFactory(httpClientProvider);
  }

  /**
   * A null SnyApi from the module throws here, so the service factories that take a SnyApi are
   * never handed null by this method.
   */
  public static SnyApi providesSnyApi(HttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesSnyApi(httpClient));
  }
}
