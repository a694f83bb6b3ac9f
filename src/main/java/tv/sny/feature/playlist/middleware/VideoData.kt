/*
 * Describes a video the user can select: a VOD or a live stream, both with a title and a lock
 * flag. The middleware uses the variant to choose between direct navigation and stream
 * authorization.
 */
package tv.sny.feature.playlist.middleware

import tv.sny.core.resources.TextResource

sealed class VideoData {
    abstract val title: TextResource
    abstract val isContentLocked: Boolean
    data class Vod(
        override val title: TextResource,
        override val isContentLocked: Boolean,
        val videoId: String,
        val playlistId: String = "",
        val autoplay: Boolean = false,
        val isOnVodActivity: Boolean = false
    ) : VideoData()

    /**
     * streamType selects the stream id to authorize and the live item whose loading flag changes.
     */
    data class Live(
        override val title: TextResource,
        override val isContentLocked: Boolean,
        val description: String? = null,
        val streamType: StreamType,
    ) : VideoData()
}
