/*
 * Declares how playlists are fetched for a Url, as a Flow of wrapped list results.
 */
package tv.sny.domain.playlist.repository

import kotlinx.coroutines.flow.Flow
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.playlist.model.Playlist

interface PlaylistRepository {

  /**
   * Callers that omit refresh get RefreshResource(false).
   */
  fun getPlaylist(
    url: Url,
    refresh: RefreshResource = RefreshResource(false),
  ): Flow<DataResource<List<Playlist>>>
}
