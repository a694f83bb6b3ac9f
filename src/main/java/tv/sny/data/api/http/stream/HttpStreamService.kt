/*
 * Sends a stream authorization request as a JSON POST and turns the outcome into an ApiResult. A
 * 2xx body decoded as AuthorizedStreamDto becomes Success. Any thrown error goes to handleError,
 * where a client-error response whose ErrorDto has a code becomes Failed, and everything else
 * becomes UnknownFailure.
 */
package tv.sny.data.api.http.stream

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.net.URL
import tv.sny.data.api.ApiResult
import tv.sny.data.api.ApiResult.Failed
import tv.sny.data.api.ApiResult.Success
import tv.sny.data.api.ApiResult.UnknownFailure
import tv.sny.data.api.services.stream.AuthorizeStreamDto
import tv.sny.data.api.services.stream.AuthorizedStreamDto
import tv.sny.data.api.services.stream.StreamService

class HttpStreamService(private val httpClient: HttpClient) : StreamService {

    override suspend fun authorizeStream(
        url: URL,
        params: AuthorizeStreamDto
    ): ApiResult<AuthorizedStreamDto> = try {
        val response = httpClient.post(url) {
            contentType(ContentType.Application.Json)
            setBody(params)
            // Makes non-2xx responses throw, so 4xx replies reach handleError as
            // ClientRequestException.
            expectSuccess = true
        }

        Success(response.body<AuthorizedStreamDto>())
    } catch (e: Throwable) {
        // Decoding the error body can itself throw, for example on a non-JSON body, and that case
        // also ends as UnknownFailure.
        try {
            handleError(e)
        } catch (e: Throwable) {
            UnknownFailure
        }
    }

    private suspend fun handleError(error: Throwable): ApiResult<Nothing> = when (error) {
        is ClientRequestException -> {
            val errorData: ErrorDto = error.response.body()
            if (errorData.code != null) {
                Failed(errorData)
            } else {
                UnknownFailure
            }
        }
        else -> {
            error.printStackTrace()
            UnknownFailure
        }
    }
}
