/*
 * Declares playlist storage: reads emit generated row types as Flows, with the single lookup
 * emitting null when absent, while writes suspend.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.PlaylistEntity
import tv.sny.data.db.entities.SelectAllPlaylist
import tv.sny.data.db.entities.SelectPlaylistById
import tv.sny.data.db.entities.VideoEntity
import tv.sny.data.db.entities.VideoImageEntity

interface PlaylistDao {

    fun loadAll(): Flow<List<SelectAllPlaylist>>

    fun load(id: String): Flow<SelectPlaylistById?>

    suspend fun upsert(playlist: PlaylistEntity)

    /**
     * Takes playlists along with their videos and video images so all three lists are written
     * through one call.
     */
    suspend fun upsertAllPlaylist(
        playlists: List<PlaylistEntity>,
        videos: List<VideoEntity>,
        images: List<VideoImageEntity>
    )

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
