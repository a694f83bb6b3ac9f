/*
 * Fetches the configuration from a URL through Ktor, deserializing the body straight into
 * ConfigDto with no wrapper, and turns any thrown error into ApiResult.UnknownFailure.
 */
package tv.sny.data.api.http.config

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import java.net.URL
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.config.ConfigDto
import tv.sny.data.api.services.config.ConfigService

class HttpConfigService(private val httpClient: HttpClient) : ConfigService {

    override suspend fun fetchConfig(url: URL): ApiResult<ConfigDto> {
        return try {
            // The max-age=1800 request header lets caches answer with a stored copy up to 1800
            // seconds (30 minutes) old.
            val body: ConfigDto = httpClient
                .get(url) { headers { append(HttpHeaders.CacheControl, "max-age=1800") } }
                .body()

            ApiResult.Success(body)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            ApiResult.UnknownFailure
        }
    }
}
