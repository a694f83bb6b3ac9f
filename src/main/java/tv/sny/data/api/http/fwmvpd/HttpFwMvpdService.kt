/*
 * Downloads hash records from the given URL with Ktor and wraps them in ApiResult.Success; any
 * throwable raised by the request or by decoding is printed and returned as
 * ApiResult.UnknownFailure instead.
 */
package tv.sny.data.api.http.fwmvpd

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.fwmvpd.FwMvpdHashDto
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import java.net.URL

class HttpFwMvpdService(private val httpClient: HttpClient) : FwMvpdService {
    override suspend fun fetchFwMvpd(url: URL): ApiResult<List<FwMvpdHashDto>> = try {
        val response = httpClient.get(url) {
            headers {
                // Accepts a cached response up to 1800 seconds old.
                append(HttpHeaders.CacheControl, "max-age=1800")
            }
        }
        ApiResult.Success(response.body())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ApiResult.UnknownFailure
    }
}
