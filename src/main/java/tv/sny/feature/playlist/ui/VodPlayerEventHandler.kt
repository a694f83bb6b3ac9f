/*
 * Wraps a player event callback so that the shown video follows the player's current item and VOD
 * play and end analytics are sent. Every event is passed on to onPlayerEvent. The handler shares
 * four MutableState holders with its caller: the playlist it looks up, the current video it
 * writes, and two flags. Those flags hold back play analytics until the video with vodId has
 * loaded and one more play has been skipped.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.MutableState
import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.viewmodel.EventWatchViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.core.resources.TextResource
import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.data.toVideo
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent

class VodPlayerEventHandler(
    private val vodId: String,
    private val analyticsViewModel: FirebaseAnalyticsViewModel,
    private val onPlayerEvent: (PlayerEvent) -> Unit,
    private val vodPlaylistState: MutableState<PlaylistItemViewData>,
    private val videoState: MutableState<Video>,
    private val isFirstVideoLoadedState: MutableState<Boolean>,
    private val isInternalPlayState: MutableState<Boolean>,
) : (PlayerEvent) -> Unit {
    override fun invoke(event: PlayerEvent) {
        if (event is PlayerEvent.MediaItemChanged) {
            // first throws NoSuchElementException when no playlist detail has an id matching
            // mediaId, ignoring case, so "ABC" matches "abc".
            videoState.value = vodPlaylistState.value.detail.first {
                it.id.contentEquals(event.mediaId, ignoreCase = true)
            }.toVideo()
            // Once set to true, this flag is never cleared here, so later item changes skip the
            // vodId check.
            if (!isFirstVideoLoadedState.value) {
                isFirstVideoLoadedState.value = videoState.value?.id == vodId
            }
            if (isFirstVideoLoadedState.value) {
                // The first play after the initial video loads is not tracked
                if (isInternalPlayState.value) {
                    analyticsViewModel.onIntent(
                        EventWatchViewIntent.VodPlay(
                            event = AnalyticsConstants.AnalyticsEvent.VodVideoPlay,
                            title = TextResource.fromText(videoState.value?.title ?: "")
                        )
                    )
                } else {
                    isInternalPlayState.value = true
                }
            }
        } else if (event is PlayerEvent.OnVideoEnds) {
            analyticsViewModel.onIntent(
                EventWatchViewIntent.VodEnd(
                    event = AnalyticsConstants.AnalyticsEvent.VodVideoEndStream,
                    title = TextResource.fromText(videoState.value?.title ?: "")
                )
            )
        }
        // Runs for every event type, after any analytics intent has been sent.
        onPlayerEvent(event)
    }
}
