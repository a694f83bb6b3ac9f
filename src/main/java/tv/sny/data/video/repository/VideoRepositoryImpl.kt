/*
 * Turns database video rows into lists of domain Video objects. getVideos watches the row for one
 * id. Without autoplay it emits that video alone; with autoplay it switches to all rows that share
 * the row's playlist id. Each list is wrapped in DataResource.Success.
 */
package tv.sny.data.video.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.db.entities.SelectAllByPlaylistId
import tv.sny.data.db.entities.SelectById
import tv.sny.domain.video.models.Video
import tv.sny.domain.video.repositories.VideoRepository

class VideoRepositoryImpl(
    private val videoDao: VideoDao,
) : VideoRepository {
    /**
     * Every emission is a Success. In single-video mode an unknown id gives an empty list rather
     * than an error.
     */
    override fun getVideos(id: String, autoplay: Boolean): Flow<DataResource<List<Video>>> {
        val video = videoDao.load(id)

        val videosFlow = if (autoplay) {
            video.getPlaylistVideos()
        } else {
            video.getSingleVideo()
        }

        return videosFlow.map { DataResource.Success(it) }
    }

    /**
     * flatMapLatest cancels the previous playlist query whenever the watched row changes, so only
     * the newest playlist id is followed.
     */
    private fun Flow<SelectById?>.getPlaylistVideos(): Flow<List<Video>> = this
        .flatMapLatest { result ->
            // Without a loaded video the playlist lookup falls back to an empty id
            videoDao
                .loadByPlaylistId(result?.playlistId ?: "")
                .map { playlistVideos -> playlistVideos.map { it.toVideo() } }
        }

    private fun Flow<SelectById?>.getSingleVideo(): Flow<List<Video>> = this
        .map { result ->
            if (result == null) {
                emptyList()
            } else {
                listOf(result.toVideo())
            }
        }
}

/**
 * Rows always map with isLive false.
 */
private fun SelectAllByPlaylistId.toVideo(): Video =
    Video(
        id = id,
        url = stream,
        title = title,
        description = description,
        image = medium,
        isLive = false,
        isRestricted = restricted,
    )

/**
 * Maps the single-video result with the same field choices as the playlist row mapper.
 */
private fun SelectById.toVideo(): Video =
    Video(
        id = id,
        url = stream,
        title = title,
        description = description,
        image = medium,
        isLive = false,
        isRestricted = restricted,
    )
