/*
 * Requests authorization for the stream at a URL with the given parameters, returning the result
 * wrapped in ApiResult.
 */
package tv.sny.data.api.services.stream

import java.net.URL

import tv.sny.data.api.ApiResult

interface StreamService {
    suspend fun authorizeStream(
        url: URL,
        params: AuthorizeStreamDto
    ): ApiResult<AuthorizedStreamDto>
}
