/*
 * Resolves the playlist endpoint from a config fetch, then streams playlists from that endpoint as
 * use-case results. Config resources are mapped to an endpoint resource, and each successful
 * endpoint starts a playlist fetch whose results are forwarded into the same flow. Loading passes
 * through as Loading, and any config failure or missing endpoint becomes Failed(Unit).
 */
package tv.sny.domain.playlist.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.common.utils.toUseCaseFlowResult
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.repository.PlaylistRepository

class GetPlaylistUseCase(
  dispatcherProvider: DispatcherProvider,
  private val configRepository: ConfigRepository,
  private val playlistRepository: PlaylistRepository,
) : UseCaseFlowWithParams<GetPlaylistParams, List<Playlist>, Unit>(dispatcherProvider) {
  override fun run(params: GetPlaylistParams): Flow<UseCaseFlowResult<List<Playlist>, Unit>> {
    return flow {
      // Config successes marked fromCache are dropped, so the endpoint only comes from a success
      // that is not from cache; Loading and failure resources still pass through.
      configRepository.getConfig(RefreshResource(true))
                      .filterNot { it is DataResource.Success && it.fromCache }
                      .map { resource ->
                        return@map when (resource) {
                          is DataResource.Loading, is DataResource.UnknownFailure, is DataResource.Failed -> resource
                          is DataResource.Success                                                        -> {
                            val playlistUrl = resource.data.endpoints.playlist
                            // A config without a playlist endpoint is treated like an unknown
                            // failure, so the collector emits Failed(Unit) for it.
                            if (playlistUrl != null) DataResource.Success(playlistUrl) else DataResource.UnknownFailure
                          }
                        }
                      }
                      .collect { resource ->
                        when (resource) {
                          is DataResource.Loading                      -> emit(UseCaseFlowResult.Loading)
                          is DataResource.UnknownFailure, is DataResource.Failed
                                                                       -> emit(UseCaseFlowResult.Failed(Unit))

                          is DataResource.Success                      -> emitAll(
                            playlistRepository.getPlaylist(resource.data, RefreshResource(params.networkOnly))
                                              .filterNot {
                                                // With networkOnly set, playlist successes marked
                                                // fromCache are skipped; emitAll suspends the config
                                                // collection until this playlist flow completes.
                                                params.networkOnly && it is DataResource.Success && it.fromCache
                                              }
                                              .map { it.toUseCaseFlowResult() }
                          )
                        }
                      }
    }
  }
}
