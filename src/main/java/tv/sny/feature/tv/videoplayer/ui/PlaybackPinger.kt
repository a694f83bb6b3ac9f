/*
 * Polls the player once a second while the scope is active, logging its state, refreshing the
 * glue's metadata and choosing between normal playback controls and an up-next countdown. The
 * countdown shows only when the current item has a non-empty up-next image, up-next isn't
 * dismissed or at playlist end, and under five seconds remain.
 */
package tv.sny.feature.tv.videoplayer.ui

import io.github.aakira.napier.Napier

import kotlin.math.max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlaybackPinger(
    private val fragment: VideoPlayerFragment,
) {
    suspend fun ping(scope: CoroutineScope) {
        while (scope.isActive) {
            // A missing player reads as not playing with zero position and duration, and a zero
            // position keeps the countdown branch off.
            val isPlaying = fragment.exoPlayer?.isPlaying ?: false
            val isPlayingAd = fragment.exoPlayer?.isPlayingAd ?: false
            val progress = fragment.exoPlayer?.currentPosition ?: 0L

            val duration = fragment.exoPlayer?.duration ?: 0L

            Napier.d("[DEBUG] Video Ping [$isPlaying|$isPlayingAd|$progress|$duration]")
            fragment.playbackTransportControlGlue?.onMetadataChanged()

            if (!fragment.isUpNextDismissed &&
                !fragment.isEndOfPlaylist
            ) {
                when (val image =
                    fragment.exoPlayer
                        ?.currentMediaItem
                        ?.mediaMetadata
                        ?.extras
                        ?.getString(
                            "key_up_next_image",
                        )) {
                    "",
                    null,
                    -> {
                        fragment.playbackTransportControlGlue?.showPlaybackControls()
                    }

                    else -> {
                        // show the up next controls during the last 5 seconds
                        if (progress > 0 &&
                            progress + 5_000 > duration
                        ) {
                            fragment.tickle()
                            // Example: with duration 60000 and progress 56500, 3500 ms remain; max
                            // clamps the value to zero if the position passes the duration.
                            fragment.playbackTransportControlGlue?.showUpNextControls(
                                timeRemaining = max(0L, duration - progress),
                            )
                        } else {
                            fragment.playbackTransportControlGlue?.showPlaybackControls()
                        }
                    }
                }
            }

            // Cancelling the scope ends the loop here or at the next isActive check.
            delay(1_000L)
        }
    }
}
