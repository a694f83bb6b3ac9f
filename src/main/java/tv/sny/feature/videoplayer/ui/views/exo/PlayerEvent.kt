/*
 * Sealed set of video player events: the video ending, layout and size changes, full-screen and
 * picture-in-picture choices, media item and timeline updates, caption status, playback state and
 * watched position. Every variant that has data is a data class, and the two without data are
 * singleton objects.
 */
package tv.sny.feature.videoplayer.ui.views.exo

import androidx.compose.ui.geometry.Rect
import tv.sny.domain.video.models.Video

sealed class PlayerEvent {

    object OnVideoEnds : PlayerEvent()

    data class PositionChanged(val rect: Rect) : PlayerEvent()

    data class FullScreeModeChanged(val isFullScreen: Boolean) : PlayerEvent()

    object PipSelected : PlayerEvent()

    data class PlayerSized(
        val width: Int,
        val height: Int,
    ) : PlayerEvent()

    data class VideoPlaying(
        val video: Video,
    ) : PlayerEvent()

    data class OnMediaItemTransition(
        val player: Any,
        val videoId: String,
        val videoTitle: String,
        val streamUrl: String,
        val isLive: Boolean,
    ) : PlayerEvent()

    data class IsPlaying(val value: Boolean) : PlayerEvent()

    data class MediaItemChanged(val mediaId: String) : PlayerEvent()

    data class TimelineLoaded(val period: Long): PlayerEvent()

    data class TrackInfoChanged(val ccStatus: ClosedCaptionsStatus): PlayerEvent()

    /**
     * The type is fully qualified because, inside PlayerEvent, the bare name PlaybackState
     * resolves to this nested class and not to the top-level one.
     */
    data class PlaybackState(val state: tv.sny.feature.videoplayer.ui.views.exo.PlaybackState): PlayerEvent()

    data class DurationWatched(val currentPosition: Long): PlayerEvent()
}
