/*
 * Reads and writes the image set stored for a video, keyed by videoId. load gives a Flow that
 * emits again whenever the query's tables change and runs on ioDispatcher. upsert switches to the
 * same dispatcher for the write.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import tv.sny.data.db.daos.VideoImageDao
import tv.sny.data.db.entities.VideoImageEntity
import tv.sny.data.db.entities.VideoImageQueries

class VideoImageDaoImpl(
    private val videoImageQueries: VideoImageQueries,
    private val ioDispatcher: CoroutineDispatcher
) : VideoImageDao {
    /**
     * mapToOneOrNull emits null when the video has no image row, and throws if more than one row
     * matches.
     */
    override fun load(videoId: String): Flow<VideoImageEntity?> {
        return videoImageQueries
            .selectByVideoId(videoId)
            .asFlow()
            .mapToOneOrNull()
            .flowOn(ioDispatcher)
    }

    override suspend fun upsert(videoImage: VideoImageEntity) {
        withContext(ioDispatcher) {
            videoImageQueries.upsert(
                xSmall = videoImage.xSmall,
                small = videoImage.small,
                medium = videoImage.medium,
                large = videoImage.large,
                xLarge = videoImage.xLarge,
                poster = videoImage.poster,
                videoId = videoImage.videoId
            )
        }
    }
}
