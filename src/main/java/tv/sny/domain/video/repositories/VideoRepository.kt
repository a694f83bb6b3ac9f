/*
 * Source of video lists for an id and autoplay flag, streamed as DataResource-wrapped emissions.
 */
package tv.sny.domain.video.repositories

import kotlinx.coroutines.flow.Flow

import tv.sny.data.common.DataResource
import tv.sny.domain.video.models.Video

interface VideoRepository {
    fun getVideos(
        id: String,
        autoplay: Boolean
    ): Flow<DataResource<List<Video>>>
}
