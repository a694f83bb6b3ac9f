/*
 * API call outcome: Success with data, Failed with an ErrorDto, or UnknownFailure.
 */
package tv.sny.data.api

import tv.sny.data.api.http.stream.ErrorDto

sealed class ApiResult<out R> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    data class Failed(val error: ErrorDto) : ApiResult<Nothing>()
    object UnknownFailure : ApiResult<Nothing>()
}
