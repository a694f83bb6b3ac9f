/*
 * Serves video rows from SQLDelight queries. Reads are Flows that emit again whenever the queried
 * tables change, and writes are suspend functions. Reads move to ioDispatcher through flowOn and
 * writes through withContext, so callers need not leave their own thread.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.db.entities.SelectAllByPlaylistId
import tv.sny.data.db.entities.SelectById
import tv.sny.data.db.entities.VideoEntity
import tv.sny.data.db.entities.VideoQueries

class VideoDaoImpl(
    private val videoQueries: VideoQueries,
    private val ioDispatcher: CoroutineDispatcher
) : VideoDao {
    /**
     * Unlike executeAsOneOrNull, firstOrNull does not throw when more than one row matches the id.
     */
    override fun load(id: String): Flow<SelectById?> {
        return videoQueries
            .selectById(id = id)
            .asFlow()
            // first matching row, or null when there is none
            .map { it.executeAsList().firstOrNull() }
            .flowOn(ioDispatcher)
    }

    /**
     * Emits an empty list for a playlist with no videos, and a fresh list after each change.
     */
    override fun loadByPlaylistId(playlistId: String): Flow<List<SelectAllByPlaylistId>> {
        return videoQueries
            .selectAllByPlaylistId(playlistId = playlistId)
            .asFlow()
            .mapToList()
            .flowOn(ioDispatcher)
    }

    override suspend fun upsert(video: VideoEntity) {
        withContext(ioDispatcher) {
            // Fields are passed to the generated query by name, so a new column needs its own
            // argument here.
            videoQueries.upsert(
                id = video.id,
                title = video.title,
                sortOrder = video.sortOrder,
                description = video.description,
                duration = video.duration,
                stream = video.stream,
                thumbnails = video.thumbnails,
                restricted = video.restricted,
                playlistId = video.playlistId
            )
        }
    }

    override suspend fun delete(id: String) {
        withContext(ioDispatcher) {
            videoQueries.deleteById(id = id)
        }
    }

    /**
     * Observers of load then see null, and observers of loadByPlaylistId see an empty list.
     */
    override suspend fun deleteAll() {
        withContext(ioDispatcher) {
            videoQueries.deleteAll()
        }
    }
}
