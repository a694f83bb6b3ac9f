/*
 * Plays a video in an ExoPlayer view and stacks a Freewheel ad layer over it in one Box. Player
 * events first go through handleEvent, which turns fullscreen toggles into a local orientation
 * request and sends sizing, timeline and media-change events to the PlaylistViewModel as intents.
 * The caller's onPlayerEvent runs after that. PlaylistFreewheel maps ad callbacks onto view-model
 * intents. The view state's ad pause/resume state is mapped back into the player's PlaybackState.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.videoplayer.ui.views.exo.ExoPlayerView
import tv.sny.feature.videoplayer.ui.views.exo.PlaybackState
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.ScreenOrientation
import tv.sny.feature.videoplayer.ui.views.utils.isLandscape
import tv.sny.feature.videoplayer.ui.views.utils.rememberMutableScreenOrientation
import tv.sny.freewheel.ui.FreewheelEvent
import tv.sny.freewheel.ui.Freewheel

/**
 * Width over height, about 1.78, so a 1080 px wide frame gets a height of 607.5 px.
 */
private const val VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT = 16f / 9f

@Composable
fun VodPlayerContent(
    plModel: PlaylistViewModel,
    viewState: PlaylistViewState,
    video: Video?,
    videos: List<Video>,
    modifier: Modifier = Modifier,
    state: PlayerState = PlayerState(),
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // Only the fullscreen callback in handleEvent writes this state. Its landscape check drives
    // the 16:9 sizing, the player's isFullScreen flag and the system bar effect.
    var orientationRequest by rememberMutableScreenOrientation()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The player is kept at 16:9 only in portrait outside PiP; otherwise it takes the Box's
        // size. Any playback state other than the two ad states becomes Indifferent. isFullScreen
        // is always overwritten from the orientation, so the caller's value is ignored.
        ExoPlayerView(
            if (!orientationRequest.isLandscape() && !state.isOnPipMode)
                Modifier.aspectRatio(VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT)
            else Modifier,
            when (val pb = viewState.playbackState) {
                is PlaylistViewState.PlaybackState.PauseForAd -> PlaybackState.PauseForAd(pb.id)
                is PlaylistViewState.PlaybackState.PlayAfterAd -> PlaybackState.PlayAfterAd(pb.id)
                else -> PlaybackState.Indifferent
            },
            video,
            videos,
            state.copy(
                isFullScreen = orientationRequest.isLandscape(),
            ),
            onPlayerEvent = { event ->
                handleEvent(event, plModel, videos) { event ->
                    orientationRequest = event
                }
                onPlayerEvent(event)

            },
        )


        // This uses the same sizing rule as the player so the ad layer covers the same frame. As
        // the later Box child, it is drawn on top of the player.
        PlaylistFreewheel(
            video,
            modifier = if (!orientationRequest.isLandscape() && !state.isOnPipMode)
                Modifier.aspectRatio(VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT)
            else Modifier, plModel, viewState
        )
    }

    // System bars are hidden while the player is in landscape
    val systemUiController = rememberSystemUiController()
    // The effect is keyed on the landscape boolean, so it re-runs only when landscape flips, not
    // on every recomposition.
    LaunchedEffect(orientationRequest.isLandscape()) {
        systemUiController.isSystemBarsVisible = !orientationRequest.isLandscape()
    }
}

/**
 * AdLoaded takes the title and url of the current video, or nulls with isLive false when there is
 * no video. Events matched by no branch fall to the else branch and are dropped.
 */
@Composable
private fun PlaylistFreewheel(
    video: Video?, modifier: Modifier, model: PlaylistViewModel, state: PlaylistViewState
) {
    Freewheel(
        modifier = modifier, context = state.fwContext,
        listener = { event ->
            when (event) {
                is FreewheelEvent.OnAdContextReady ->
                    model.onIntent(PlaylistViewIntent.AdContextInitialized(event.context))

                FreewheelEvent.OnAdStart ->
                    model.onIntent(PlaylistViewIntent.AdStart)

                FreewheelEvent.OnAdProgress ->
                    model.onIntent(PlaylistViewIntent.AdProgress)

                FreewheelEvent.OnAdEnd ->
                    model.onIntent(PlaylistViewIntent.AdEnd)

                FreewheelEvent.OnAdBuffering ->
                    model.onIntent(PlaylistViewIntent.AdBuffering)

                FreewheelEvent.OnAdPaused ->
                    model.onIntent(PlaylistViewIntent.AdPaused)

                FreewheelEvent.OnAdResumed ->
                    model.onIntent(PlaylistViewIntent.AdResumed)

                FreewheelEvent.OnAdSkipped ->
                    model.onIntent(PlaylistViewIntent.AdSkipped)

                is FreewheelEvent.OnAdError ->
                    model.onIntent(PlaylistViewIntent.AdError(event.message))

                is FreewheelEvent.OnAdLoaded ->
                    model.onIntent(
                        PlaylistViewIntent.AdLoaded(
                            adInfo = event.info,
                            title = video?.title,
                            url = video?.url,
                            isLive = video?.isLive ?: false
                        )
                    )

                else -> Unit
            }
        }
    )
}

/**
 * The when has no subject, so the first matching type check wins, and events with no branch do
 * nothing.
 */
private fun handleEvent(
    event: PlayerEvent,
    viewModel: PlaylistViewModel,
    videos: List<Video>,
    onFullScreenChanged: (ScreenOrientation) -> Unit
) {
    when {
        event is PlayerEvent.FullScreeModeChanged ->
            onFullScreenChanged(
                when (event.isFullScreen) {
                    // Toggling fullscreen forces an orientation rather than leaving it to the
                    // sensor: on is ForcedLandscape, off is ForcedPortrait.
                    true -> ScreenOrientation.ForcedLandscape
                    false -> ScreenOrientation.ForcedPortrait
                }
            )

        // The reported width and height are passed to the view model unchanged.
        event is PlayerEvent.PlayerSized ->
            viewModel.onIntent(PlaylistViewIntent.PlayerSized(event.width, event.height))

        event is PlayerEvent.TimelineLoaded ->
            viewModel.onIntent(PlaylistViewIntent.TimelineLoaded(event.period))

        // The media id is looked up in the videos list, and the first video with that id is
        // reported as playing. If no id matches, no intent is sent.
        event is PlayerEvent.MediaItemChanged ->
            videos.firstOrNull { it.id == event.mediaId }?.let {
                viewModel.onIntent(PlaylistViewIntent.VideoPlaying(it))
            }

        else -> Unit
    }
}
