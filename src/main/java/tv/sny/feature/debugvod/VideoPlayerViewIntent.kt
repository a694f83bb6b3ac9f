/*
 * Lists the intents a view can emit as a sealed interface extending ViewIntent, so handlers can
 * cover every case exhaustively.
 */
package tv.sny.feature.debugvod

import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.mvi.ViewIntent

sealed interface VideoPlayerViewIntent : ViewIntent {
    /**
     * Both defaults let LoadVideos() be built with no arguments, giving an empty videoId and
     * autoplay off.
     */
    data class LoadVideos(val videoId: String = "", val autoplay: Boolean = false) :
        VideoPlayerViewIntent

    data class TimelineLoaded(val durationMillis: Long) : VideoPlayerViewIntent

    data class PlayerSized(val width: Int, val height: Int) : VideoPlayerViewIntent

    data class AdContextInitialized(val fwContext: FreewheelContext) : VideoPlayerViewIntent

    /**
     * AdStart, VideoPlaying and AdEnd carry no data and are single shared instances.
     */
    object AdStart : VideoPlayerViewIntent

    object VideoPlaying : VideoPlayerViewIntent

    object AdEnd : VideoPlayerViewIntent
}
