/*
 * Builds the playback URL by appending Freewheel parameters to the video's URL, passing the player
 * width and height as strings plus the hash from the MVPD manager.
 */
package tv.sny.feature.tv.videoplayer.ui

import tv.sny.domain.video.models.Video
import tv.sny.freewheel.live.appendFreewheelParams

class StreamUrlLoader(
    private val video: Video,
    private val fragment: VideoPlayerFragment,
    private val width: Int,
    private val height: Int,
) {
    suspend fun load(): String {
        return video.url.appendFreewheelParams(
            context = fragment.requireContext(),
            playerWidth = "$width",
            playerHeight = "$height",
            fwMvpdHash = fragment.mvpdManager.getFwHash(),
        )
    }
}
