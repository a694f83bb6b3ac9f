/*
 * Declares video image storage, looked up by video id rather than by its own id.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.VideoImageEntity

interface VideoImageDao {

    fun load(videoId: String): Flow<VideoImageEntity?>

    suspend fun upsert(videoImage: VideoImageEntity)
}
