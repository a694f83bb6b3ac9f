/*
 * Provides a Ktor HttpClient backed by OkHttp, with every interceptor from the injected set added
 * to the engine and JSON content negotiation using the injected Json.
 */
package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.Interceptor

@Module
object HttpClientModule {

    /**
     * Unscoped, so each injection builds a new client.
     */
    @Provides
    fun providesHttpClient(
        interceptors: Set<@JvmSuppressWildcards Interceptor>,
        json: Json,
    ): HttpClient = HttpClient(OkHttp) {
            engine {
                // An empty interceptor set leaves the engine with no added interceptors.
                for (interceptor in interceptors) {
                    addInterceptor(interceptor)
                }
            }

            install(ContentNegotiation) {
                json(json)
            }
    }
}
