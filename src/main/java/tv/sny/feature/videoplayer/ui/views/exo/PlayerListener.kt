/*
 * Turns ExoPlayer callbacks into PlayerEvent values sent through onPlayerEvent, and logs each
 * callback it handles. The owner sets exoPlayer and currentVideo. The playing-state callback uses
 * them for the watched position and the jump back to the live edge. The item-transition callback
 * sends its detailed event only while both are set. With no onPlayerEvent assigned, the callbacks
 * only log.
 */
package tv.sny.feature.videoplayer.ui.views.exo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.Cue
import io.github.aakira.napier.Napier
import tv.sny.domain.video.models.Video

class PlayerListener : Player.Listener {

    var onPlayerEvent: ((PlayerEvent) -> Unit)? = null
    var exoPlayer: ExoPlayer? = null
    var currentVideo: Video? = null
    var density: Float = 0f

    override fun onTracksChanged(tracks: Tracks) {
        // Only the first text group that has a supported track counts, and within it only its
        // first supported track decides: On if that track is selected, otherwise Off with the
        // group and index needed to turn it on. Groups with no supported track map to null and are
        // skipped, and if no group is left the status is NotSupported. Example: tracks
        // [unsupported, supported unselected, supported selected] give Off at index 1.
        val closedCaptionsStatus = tracks
            .groups
            .filter { trackGroupInfo ->
                trackGroupInfo.type == C.TRACK_TYPE_TEXT
            }.mapNotNull { trackGroupInfo ->
                (0 until trackGroupInfo.length)
                    .filter { index ->
                        trackGroupInfo.isTrackSupported(index)
                    }
                    .map { index ->
                        if (trackGroupInfo.isTrackSelected(index)) {
                            ClosedCaptionsStatus.On
                        } else {
                            ClosedCaptionsStatus.Off(
                                trackGroupInfo = trackGroupInfo,
                                trackIndex = index
                            )
                        }
                    }.firstOrNull()
            }.firstOrNull()
            ?: ClosedCaptionsStatus.NotSupported

        onPlayerEvent?.invoke(PlayerEvent.TrackInfoChanged(closedCaptionsStatus))
        Napier.d("onTracksInfo(supports CC = $closedCaptionsStatus)", tag = "Exoplayer")
    }

    override fun onCues(cues: MutableList<Cue>) {
        Napier.d("onCues(${cues.joinToString { it.toString() }})", tag = "Exoplayer")
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Both values feed only the log line below.
        val isLive = currentVideo?.isLive
        val liveEdge = exoPlayer?.currentLiveOffset

        Napier.d(
            "onIsPlayingChanged(isPlaying: $isPlaying), isLive:$isLive, liveEdge: $liveEdge",
            tag = "Exoplayer"
        )
        onPlayerEvent?.invoke(PlayerEvent.IsPlaying(value = isPlaying))
        // Whenever playback stops, the current position in milliseconds is reported as watched
        // duration.
        if (!isPlaying) exoPlayer?.let { onPlayerEvent?.invoke(PlayerEvent.DurationWatched(it.currentPosition)) }

        // Jump back to the live edge when a live stream is five minutes or more behind it
        if (currentVideo?.isLive == true && isPlaying && exoPlayer?.currentLiveOffset!! >= 5 * 60 * 1000) {
            // The threshold is 5 * 60 * 1000 = 300000 ms, so an offset of 299999 ms keeps the
            // current position.
            exoPlayer?.seekToDefaultPosition()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The name is used only in the log.
        val reasonString = when (reason) {
            Player.MEDIA_ITEM_TRANSITION_REASON_AUTO -> "MEDIA_ITEM_TRANSITION_REASON_AUTO"
            Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED -> "MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED"
            Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT -> "MEDIA_ITEM_TRANSITION_REASON_REPEAT"
            Player.MEDIA_ITEM_TRANSITION_REASON_SEEK -> "MEDIA_ITEM_TRANSITION_REASON_SEEK"
            else -> "Reason not recognized: $reason"
        }

        Napier.d(
            "onMediaItemTransition(mediaItem: ${mediaItem?.mediaId}, reason: $reasonString)",
            tag = "Exoplayer"
        )

        mediaItem?.mediaId?.let { onPlayerEvent?.invoke(PlayerEvent.MediaItemChanged(mediaId = it)) }
        // Values come from the player's current item, not from the mediaItem argument, and a
        // missing id, title or URI becomes an empty string.
        if (exoPlayer != null && currentVideo != null) {
            onPlayerEvent?.invoke(
                PlayerEvent.OnMediaItemTransition(
                    player = exoPlayer!!,
                    videoId = exoPlayer!!.currentMediaItem?.mediaId ?: "",
                    videoTitle = exoPlayer!!.mediaMetadata.title?.toString() ?: "",
                    streamUrl = exoPlayer!!.currentMediaItem?.localConfiguration?.uri?.toString() ?: "",
                    isLive = currentVideo!!.isLive
                )
            )
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        Napier.d("onTimelineChanged(timeline: $timeline, reason: $reason)", tag = "Exoplayer")
        // Other reasons, such as a playlist change, stop after logging.
        if (reason != Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) return

        // Reports the duration of the first period only; ExoPlayer gives C.TIME_UNSET when the
        // duration is not yet known.
        val period = Timeline.Period()
        timeline.getPeriod(0, period)
        val durationMs = period.durationMs
        Napier.d("$durationMs")
        onPlayerEvent?.invoke(PlayerEvent.TimelineLoaded(period = durationMs))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        Napier.d("onPlaybackStateChanged(playbackState: $playbackState)", tag = "Exoplayer")
        // Other states only log; the end emits, in this order, the end event, the ENDED state and
        // a request to leave full screen.
        if (playbackState == Player.STATE_ENDED) {
            onPlayerEvent?.invoke(PlayerEvent.OnVideoEnds)
            onPlayerEvent?.invoke(PlayerEvent.PlaybackState(PlaybackState.ENDED))
            onPlayerEvent?.invoke(PlayerEvent.FullScreeModeChanged(isFullScreen = false))
        }
    }
}
