/*
 * Contract for a suspending fetch of playlists from a URL, returning the list wrapped in
 * ApiResult.
 */
package tv.sny.data.api.services.playlist

import java.net.URL

import tv.sny.data.api.ApiResult

interface PlaylistService {
    suspend fun fetchPlaylist(url: URL): ApiResult<List<PlaylistDto>>
}
