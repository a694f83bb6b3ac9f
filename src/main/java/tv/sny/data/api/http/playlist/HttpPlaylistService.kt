/*
 * Fetches playlist entries from the given URL with Ktor, decoding the body into the list type the
 * return value names; failures of any kind are printed and reported as ApiResult.UnknownFailure.
 */
package tv.sny.data.api.http.playlist

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.playlist.PlaylistDto
import tv.sny.data.api.services.playlist.PlaylistService
import java.net.URL

class HttpPlaylistService(private val httpClient: HttpClient) : PlaylistService {
    override suspend fun fetchPlaylist(url: URL): ApiResult<List<PlaylistDto>> = try {
        val response = httpClient.get(url) {
            headers {
                // Lets caches serve a stored copy at most 1800 seconds old.
                append(HttpHeaders.CacheControl, "max-age=1800")
            }
        }
        ApiResult.Success(response.body())
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        ApiResult.UnknownFailure
    }
}
