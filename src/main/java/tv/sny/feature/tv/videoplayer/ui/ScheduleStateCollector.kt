package tv.sny.feature.tv.videoplayer.ui

import kotlinx.coroutines.flow.FlowCollector

import tv.sny.feature.playlist.PlaylistViewState

/**
 * Keeps the player's title and description in step with the live schedule, reading the secondary
 * or primary item according to isSecondaryLiveStream.
 */
class ScheduleStateCollector(
    private val isSecondaryLiveStream: Boolean,
    private val fragment: VideoPlayerFragment,
) : FlowCollector<PlaylistViewState> {
    override suspend fun emit(value: PlaylistViewState) {
        val currentItem =
            if (isSecondaryLiveStream) {
                value.secondaryLiveItem.item
            } else {
                value.primaryLiveItem.item
            }

        // Exits only while playing; a missing item before playback starts is ignored.
        if (fragment.exoPlayer?.isPlaying == true &&
            currentItem == null
        ) {
            // we've lost the live item while playing, so exit
            fragment.activity?.finish()
            return
        }

        val currentVideo = fragment.currentLiveVideo
        // Skipped until the first media transition has happened, or when either the schedule item
        // or live video is missing.
        if (fragment.firstMediaTransitionCalled && currentItem != null && currentVideo != null) {
            // replace current video data with the schedule item, so the video shows the current item's data
            val video =
                currentVideo.copy(
                    title = currentItem.title,
                    description = currentItem.description,
                )
            // reset the display data
            fragment.createMediaSession(
                videoId = video.id,
                videos = listOf(video),
            )
        }
    }
}
