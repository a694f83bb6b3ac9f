/*
 * Declares the closed set of reduce actions as a sealed interface extending ReduceAction, so a
 * when over them can be exhaustive. The variants carry loaded videos with login and live flags,
 * player duration and size, a Freewheel context, an error text and ad pause or resume ids.
 */
package tv.sny.feature.debugvod

import tv.sny.core.resources.TextResource
import tv.sny.domain.video.models.Video
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.mvi.ReduceAction

sealed interface VideoPlayerReduceAction : ReduceAction {
    /**
     * videoId is nullable here, while LoadVideos gives it an empty-string default instead.
     */
    data class VideosLoaded(
        val videoId: String?,
        val videos: List<Video>,
        val isMvpdLoggedIn: Boolean,
        val isLiveVideo: Boolean
    ) : VideoPlayerReduceAction

    /**
     * An object with no payload, so every use shares one instance.
     */
    object FetchingVideo : VideoPlayerReduceAction

    data class VideoPlayerLoaded(val durationMilli: Long) : VideoPlayerReduceAction

    data class PlayerSized(val width: Int, val height: Int) : VideoPlayerReduceAction

    data class AdContextCreated(val fwContext: FreewheelContext) : VideoPlayerReduceAction

    data class VideoFailed(val error: TextResource) : VideoPlayerReduceAction

    data class PauseForAd(val id: Long) : VideoPlayerReduceAction

    data class ResumeAfterAd(val id: Long) : VideoPlayerReduceAction
}
