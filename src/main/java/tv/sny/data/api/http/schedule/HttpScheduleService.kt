/*
 * Fetches a JSON list of schedule items from a URL through the injected Ktor client, wrapping the
 * decoded list in ApiResult.Success or mapping any thrown error to ApiResult.UnknownFailure.
 */
package tv.sny.data.api.http.schedule

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import java.net.URL
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.schedule.ScheduleItemDto
import tv.sny.data.api.services.schedule.ScheduleService

class HttpScheduleService(
    private val httpClient: HttpClient
) : ScheduleService {
    override suspend fun fetchSchedule(url: URL, cacheMaxAge: Int): ApiResult<List<ScheduleItemDto>> {
        return try {
            val response = httpClient.get(url) {
                headers {
                    // Accepts cached responses up to cacheMaxAge seconds old, e.g. 60 sends
                    // "max-age=60".
                    append(HttpHeaders.CacheControl, "max-age=$cacheMaxAge")
                }
            }

            val dto = response.body<List<ScheduleItemDto>>()
            ApiResult.Success(dto)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Network, HTTP and decoding errors all end here.
            ApiResult.UnknownFailure
        }
    }
}
