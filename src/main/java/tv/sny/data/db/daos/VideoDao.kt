/*
 * Declares video storage: reads emit generated row types as Flows, and writes suspend.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.SelectAllByPlaylistId
import tv.sny.data.db.entities.SelectById
import tv.sny.data.db.entities.VideoEntity

interface VideoDao {

    /**
     * Emits, as a list, the video rows linked to the given playlist id.
     */
    fun loadByPlaylistId(playlistId: String): Flow<List<SelectAllByPlaylistId>>

    fun load(id: String): Flow<SelectById?>

    suspend fun upsert(video: VideoEntity)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
