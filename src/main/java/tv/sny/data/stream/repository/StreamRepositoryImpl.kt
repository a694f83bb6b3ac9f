/*
 * Turns a single stream-authorization call into a Flow of data resources for the domain layer. The
 * call emits Loading first, then converts the service's ApiResult into one terminal DataResource.
 * The request body is converted to its DTO before sending, and the response DTO is converted to
 * the domain URL model afterward. Any exception raised upstream becomes UnknownFailure, so
 * collectors always get a terminal value.
 */
package tv.sny.data.stream.repository

import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.stream.StreamService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest
import tv.sny.domain.stream.repository.StreamRepository

internal class StreamRepositoryImpl(
    private val streamService: StreamService
) : StreamRepository {
    override fun authorizeStream(
        url: Url,
        body: StreamAuthorizationBodyRequest,
        refresh: RefreshResource
    ): Flow<DataResource<AuthorizedStreamUrl>> {
        // The flow is cold, so the service call runs again on each collection.
        return flow {
            emit(DataResource.Loading)
            // If url.value is not a valid URL, the URL constructor throws here, after Loading has
            // been emitted.
            val mapped = when (val result = streamService.authorizeStream(
                url = URL(url.value),
                params = body.toAuthorizeStreamDto()
            )) {
                is ApiResult.Failed -> {
                    // A failure with code 401 becomes Failed("401"), and a failure with a null
                    // code becomes UnknownFailure.
                    result.error.code?.toString()?.let { DataResource.Failed(message = it) }
                        ?: DataResource.UnknownFailure
                }

                is ApiResult.Success -> {
                    DataResource.Success(data = result.data.toAuthorizedStreamUrl(), false)
                }

                ApiResult.UnknownFailure -> DataResource.UnknownFailure
            }
            emit(mapped)
        }.catch {
            // Replaces an exception from URL parsing, mapping or the service call with one
            // UnknownFailure after the Loading already emitted.
            emit(DataResource.UnknownFailure)
        }
    }

}
