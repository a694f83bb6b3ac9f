/*
 * Authorizes a stream in two stages: it reads the config to find the authorization endpoint, then
 * passes the request body to that endpoint through the stream repository. run reduces each config
 * state to an endpoint state, drops repeats, and turns loading or failure into use-case results.
 * On success it forwards every authorizeStream state through processDataResource, which reports
 * failures as either ContentNotAvailable or UnknownError.
 */
package tv.sny.domain.stream.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest
import tv.sny.domain.stream.repository.StreamRepository

/**
 * A failure message equal to one of these codes becomes StreamError.ContentNotAvailable, and any
 * other message maps to UnknownError.
 */
internal val ContentNotAvailableCodes = listOf("1006", "2004", "3001")

public class GetStreamAuthorizationUseCase(
    dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository,
    internal val streamRepository: StreamRepository,
) :
    UseCaseFlowWithParams<StreamAuthorizationBodyRequest, AuthorizedStreamUrl, StreamError>(
        dispatcherProvider
    ) {
    override fun run(
        params: StreamAuthorizationBodyRequest,
    ): Flow<UseCaseFlowResult<AuthorizedStreamUrl, StreamError>> {
        // Because this is held at false, the filterNot below never drops anything, so cached
        // config passes through.
        val forceRefresh = false
        return configRepository
            .getConfig(RefreshResource(forceRefresh))
            // This drop condition skips cached results when a refresh is forced
            .filterNot { forceRefresh && it is DataResource.Success && it.fromCache }
            .map {
                when (it) {
                    is DataResource.Loading,
                    is DataResource.UnknownFailure,
                    is DataResource.Failed,
                    -> it
                    is DataResource.Success -> {
                        // A config with no streamAuthorization endpoint counts as UnknownFailure,
                        // so it ends as StreamError.UnknownError.
                        val streamAuthorizationUrl = it.data.endpoints.streamAuthorization
                            ?: return@map DataResource.UnknownFailure
                        DataResource.Success(streamAuthorizationUrl)
                    }
                }
            }
            .distinctUntilChanged()
            .transform {
                when (it) {
                    is DataResource.Loading -> emit(UseCaseFlowResult.Loading)
                    is DataResource.UnknownFailure,
                    is DataResource.Failed,
                    -> emit(UseCaseFlowResult.Failed(StreamError.UnknownError))
                    is DataResource.Success -> {
                        // Each new endpoint starts its own authorizeStream flow, and transform
                        // collects that flow to completion before it handles the next config
                        // state.
                        emitAll(
                            streamRepository
                                .authorizeStream(it.data, params)
                                .map(::processDataResource)
                        )
                    }
                }
            }
    }

    internal fun processDataResource(
        dataResource: DataResource<AuthorizedStreamUrl>,
    ): UseCaseFlowResult<AuthorizedStreamUrl, StreamError> {
        return when (dataResource) {
            is DataResource.Loading -> UseCaseFlowResult.Loading
            is DataResource.Success -> UseCaseFlowResult.Succeed(dataResource.data)
            is DataResource.Failed -> {
                // The message must match exactly: for example, "2004" yields
                // ContentNotAvailable("2004"), while any other message yields UnknownError.
                if (ContentNotAvailableCodes.contains(dataResource.message)) {
                    UseCaseFlowResult.Failed(StreamError.ContentNotAvailable(dataResource.message))
                } else {
                    UseCaseFlowResult.Failed(StreamError.UnknownError)
                }
            }
            is DataResource.UnknownFailure -> UseCaseFlowResult.Failed(StreamError.UnknownError)
        }
    }
}
