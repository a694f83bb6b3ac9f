/*
 * Holds the player screen's immutable state, which the store replaces as a whole on each change.
 * The default instance is loading and uninitialized, with no metadata or Freewheel context.
 */
package tv.sny.feature.debugvod

import tv.sny.core.resources.TextResource
import tv.sny.domain.video.models.Video
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.mvi.ViewState

data class VideoPlayerViewState(
    val metadataState: Metadata = Metadata(),
    val videoState: VideoState = VideoState.Loading,
    val playbackState: PlaybackState = PlaybackState.Uninitialized,
    val fwContext: FreewheelContext? = null,
) : ViewState {
    data class Metadata(
        val durationMillis: Long? = null,
        val width: Int? = null,
        val height: Int? = null,
    ) {
        /**
         * True only when both dimensions are known.
         */
        fun hasSize(): Boolean = width != null && height != null
    }

    sealed class VideoState {
        object Loading : VideoState()
        data class Failed(val error: TextResource) : VideoState()
        data class Loaded(
            val videoId: String?,
            val videos: List<Video>,
            val isMvpdLoggedIn: Boolean,
            val isLiveVideo: Boolean,
        ) : VideoState()
    }

    sealed interface PlaybackState {
        object Uninitialized : PlaybackState
        /**
         * This is not a data class, so two instances with the same id are not equal. StateFlow
         * therefore emits each new instance, even when the id repeats.
         */
        class PlayAfterAd(val id: Long) : PlaybackState
        class PauseForAd(val id: Long) : PlaybackState
    }
}
