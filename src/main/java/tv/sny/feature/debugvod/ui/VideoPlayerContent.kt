/*
 * Shows a debug video screen: an ExoPlayer view with a Freewheel ad layer drawn over it in one
 * Box, both sized from one shared screen-orientation state. Each player event goes through
 * handleEvent, which turns some events into view-model intents and turns full-screen toggles into
 * a forced orientation; the event is then passed on to the caller. Freewheel ad events are mapped
 * to intents in the same way. The orientation state also drives SystemUIEffect, which hides the
 * system bars in landscape.
 */
package tv.sny.feature.debugvod.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import tv.sny.domain.video.models.Video
import tv.sny.feature.debugvod.VideoPlayerViewIntent
import tv.sny.feature.debugvod.VideoPlayerViewModel
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.feature.videoplayer.ui.views.exo.ExoPlayerView
import tv.sny.feature.videoplayer.ui.views.exo.PlaybackState
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.ScreenOrientation
import tv.sny.feature.videoplayer.ui.views.utils.isLandscape
import tv.sny.feature.videoplayer.ui.views.utils.rememberMutableScreenOrientation
import tv.sny.freewheel.ui.Freewheel
import tv.sny.freewheel.ui.FreewheelEvent

/**
 * Applied only in portrait outside picture-in-picture; in landscape or PiP the views get a plain
 * Modifier with no ratio.
 */
private const val VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT = 16f / 9f

@Composable
fun VideoPlayerContent(
    modifier: Modifier = Modifier,
    viewModel: VideoPlayerViewModel,
    viewState: VideoPlayerViewState,
    playbackState: PlaybackState,
    video: Video?,
    state: PlayerState = PlayerState(),
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // Shared orientation state: the full-screen handler writes it, while both views' sizing, the
    // player state and SystemUIEffect read it, so one toggle updates all of them.
    val screenOrientation = rememberMutableScreenOrientation()

    Box(modifier = modifier) {
        ExoPlayerView(
            modifier = if (screenOrientation.value.isLandscape() || state.isOnPipMode) {
                Modifier
            } else {
                Modifier.aspectRatio(VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT)
            },
            playbackState = playbackState,
            video = video,
            videos = video?.let { listOf(it) } ?: emptyList(),
            playerState = state.copy(screenOrientation.value.isLandscape()),
        ) { event: PlayerEvent ->
            handleEvent(
                event = event,
                viewModel = viewModel,
                onFullScreenChanged = { screenOrientation.value = it }
            )

            // Runs after handleEvent, so the caller still receives every event, including those
            // already turned into intents.
            onPlayerEvent(event)
        }

        // Composed after the player inside the Box, so it is drawn on top, with the same sizing
        // rule so the ad area matches the video.
        Freewheel(
            modifier = if (screenOrientation.value.isLandscape() || state.isOnPipMode) {
                Modifier
            } else {
                Modifier.aspectRatio(VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT)
            },
            viewState.fwContext,
            listener = { event: FreewheelEvent ->
                when (event) {
                    is FreewheelEvent.OnAdContextReady -> viewModel.onIntent(
                        VideoPlayerViewIntent.AdContextInitialized(
                            event.context
                        )
                    )

                    FreewheelEvent.OnAdEnd -> viewModel.onIntent(
                        VideoPlayerViewIntent.AdEnd
                    )

                    FreewheelEvent.OnAdStart -> viewModel.onIntent(
                        VideoPlayerViewIntent.AdStart
                    )

                    else -> Unit
                }
            })
    }

    SystemUIEffect(screenOrientation.value)
}

@Composable
fun SystemUIEffect(screenOrientation: ScreenOrientation) {
    val systemUiController = rememberSystemUiController()

    // Keyed on the boolean, so the effect restarts only when the landscape flag flips: portrait
    // shows the bars, landscape hides them.
    LaunchedEffect(screenOrientation.isLandscape()) { systemUiController.isSystemBarsVisible = !screenOrientation.isLandscape() }
}

private fun handleEvent(
    event: PlayerEvent,
    viewModel: VideoPlayerViewModel,
    onFullScreenChanged: (ScreenOrientation) -> Unit,
) {
    when (event) {
        is PlayerEvent.FullScreeModeChanged -> {
            val newOrientation =
                if (event.isFullScreen) ScreenOrientation.ForcedLandscape else ScreenOrientation.ForcedPortrait

            onFullScreenChanged(newOrientation)
        }

        is PlayerEvent.PlayerSized -> {
            viewModel.onIntent(
                VideoPlayerViewIntent.PlayerSized(
                    width = event.width,
                    height = event.height
                )
            )
        }

        is PlayerEvent.TimelineLoaded -> {
            viewModel.onIntent(
                VideoPlayerViewIntent.TimelineLoaded(
                    durationMillis = event.period
                )
            )
        }

        is PlayerEvent.MediaItemChanged -> {
            // Any media-item change is reported as playback having started, and the new item is
            // not inspected.
            viewModel.onIntent(VideoPlayerViewIntent.VideoPlaying)
        }

        else -> Unit
    }
}
