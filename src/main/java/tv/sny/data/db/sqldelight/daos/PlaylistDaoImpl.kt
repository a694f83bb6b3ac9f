/*
 * Persists playlists together with their videos and video images, and exposes playlist reads as
 * flows that re-emit when the underlying tables change. Writes are suspending calls switched to
 * ioDispatcher, and reads are cold flows whose query work flowOn moves there. The bulk upsert
 * spans three query objects inside one transaction.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.db.entities.PlaylistEntity
import tv.sny.data.db.entities.PlaylistQueries
import tv.sny.data.db.entities.SelectAllPlaylist
import tv.sny.data.db.entities.SelectPlaylistById
import tv.sny.data.db.entities.VideoEntity
import tv.sny.data.db.entities.VideoImageEntity
import tv.sny.data.db.entities.VideoImageQueries
import tv.sny.data.db.entities.VideoQueries

internal class PlaylistDaoImpl(
    private val playlistQueries: PlaylistQueries,
    private val videoQueries: VideoQueries,
    private val videoImageQueries: VideoImageQueries,
    private val ioDispatcher: CoroutineDispatcher
) : PlaylistDao {

    override suspend fun upsert(playlist: PlaylistEntity) {
        withContext(ioDispatcher) {
            playlistQueries.upsert(
                title = playlist.title,
                sortOrder = playlist.sortOrder,
                id = playlist.id
            )
        }
    }

    override suspend fun upsertAllPlaylist(
        playlists: List<PlaylistEntity>,
        videos: List<VideoEntity>,
        images: List<VideoImageEntity>
    ) = withContext(ioDispatcher){
        // The transaction is opened on playlistQueries but still covers the video and image
        // statements, because all three queries objects come from the same generated database; if
        // any upsert throws, the whole batch is rolled back and no partial batch is committed.
        playlistQueries.transaction {
            // Arguments are positional here, so they must stay in the order title, sortOrder, id
            // that the single upsert above names.
            playlists.forEach { playlist ->
                playlistQueries.upsert(
                    playlist.title,
                    playlist.sortOrder,
                    playlist.id
                )
            }
            // Each video row carries its playlistId and each image row below carries its videoId;
            // an empty list simply skips its loop.
            videos.forEach { video ->
                videoQueries.upsert(
                    video.id,
                    video.title,
                    video.sortOrder,
                    video.description,
                    video.duration,
                    video.stream,
                    video.thumbnails,
                    video.restricted,
                    video.playlistId
                )
            }

            images.forEach { videoImage ->
                videoImageQueries.upsert(
                    videoImage.xSmall,
                    videoImage.small,
                    videoImage.medium,
                    videoImage.large,
                    videoImage.xLarge,
                    videoImage.poster,
                    videoImage.videoId
                )
            }
        }
    }

    /**
     * Emits the query's own row type rather than PlaylistEntity, or null when the id matches no
     * row.
     */
    override fun load(id: String): Flow<SelectPlaylistById?> {
        return playlistQueries.selectPlaylistById(id)
            .asFlow()
            .mapToOneOrNull()
            .flowOn(ioDispatcher)
    }

    /**
     * Emits the full list, which is empty when there are no playlists, and emits again after any
     * change to the tables the query reads.
     */
    override fun loadAll(): Flow<List<SelectAllPlaylist>> {
        return playlistQueries.selectAllPlaylist()
            .asFlow()
            .mapToList()
            .flowOn(ioDispatcher)
    }

    override suspend fun delete(id: String) = withContext(ioDispatcher) {
        playlistQueries.deleteById(id)
    }

    override suspend fun deleteAll() = withContext(ioDispatcher) {
        playlistQueries.deleteAll()
    }

}
