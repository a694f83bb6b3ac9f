/*
 * Supplies a Ktor HttpClient built from a set of OkHttp interceptors and a kotlinx Json instance.
 * Both are taken from providers on each get() call and handed to HttpClientModule's singleton.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.ktor.client.HttpClient;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;

public final class HttpClientModule_ProvidesHttpClientFactory implements Factory<HttpClient> {
  /**
   * The whole interceptor set goes to the module method unchanged; an empty set is passed on as
   * is.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<Json> jsonProvider;

  public HttpClientModule_ProvidesHttpClientFactory(
      Provider<Set<Interceptor>> interceptorsProvider, Provider<Json> jsonProvider) {
    this.interceptorsProvider = interceptorsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public HttpClient get() {
    // The interceptor set is resolved before the Json instance, because Java evaluates arguments
    // from left to right.
    return providesHttpClient(interceptorsProvider.get(), jsonProvider.get());
  }

  public static HttpClientModule_ProvidesHttpClientFactory create(
      Provider<Set<Interceptor>> interceptorsProvider, Provider<Json> jsonProvider) {
    return new HttpClientModule_ProvidesHttpClientFactory(interceptorsProvider, jsonProvider);
  }

  public static HttpClient providesHttpClient(Set<Interceptor> interceptors, Json json) {
    return Preconditions.checkNotNullFromProvides(HttpClientModule.INSTANCE.providesHttpClient(interceptors, json));
  }
}
