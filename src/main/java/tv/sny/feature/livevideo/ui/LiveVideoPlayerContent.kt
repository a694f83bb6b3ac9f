/*
 * Plays one live video in an ExoPlayer view and ties its full screen toggle to screen orientation.
 * A toggle writes a forced orientation into remembered state, which then sets the player's size,
 * the isFullScreen flag sent down and system bar visibility. Every event still reaches the caller.
 */
package tv.sny.feature.livevideo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import tv.sny.domain.video.models.Video
import tv.sny.feature.videoplayer.ui.views.exo.ExoPlayerView
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.ScreenOrientation
import tv.sny.feature.videoplayer.ui.views.utils.isLandscape
import tv.sny.feature.videoplayer.ui.views.utils.rememberMutableScreenOrientation

@Composable
fun LiveVideoPlayerContent(
    video: Video?,
    modifier: Modifier = Modifier,
    state: PlayerState = PlayerState(),
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    val screenOrientationState = rememberMutableScreenOrientation()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null video yields an empty playlist.
        val displayVideoList = listOfNotNull(video)
        ExoPlayerView(
            modifier =
                if (screenOrientationState.value.isLandscape() || state.isOnPipMode) {
                    // In landscape or picture-in-picture the player takes the caller's size rather
                    // than a fixed ratio.
                    Modifier
                } else {
                    Modifier.aspectRatio(VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT)
                },
            video = video,
            videos = displayVideoList,
            playerState = state.copy(isFullScreen = screenOrientationState.value.isLandscape()),
            onPlayerEvent = { event ->
                // Full screen toggles force the screen orientation
                if (event is PlayerEvent.FullScreeModeChanged) {
                    // Writing this state recomposes the content, so the new orientation reaches
                    // the modifier and isFullScreen.
                    screenOrientationState.value =
                        if (event.isFullScreen) {
                            ScreenOrientation.ForcedLandscape
                        } else {
                            ScreenOrientation.ForcedPortrait
                        }
                }
                onPlayerEvent(event)
            },
        )
    }

    val systemUiController = rememberSystemUiController()
    // Keyed on the landscape flag, so the bars are only updated when orientation flips between
    // landscape and portrait; they are hidden in landscape.
    LaunchedEffect(screenOrientationState.value.isLandscape()) {
        systemUiController.isSystemBarsVisible = !screenOrientationState.value.isLandscape()
    }
}

/**
 * Width over height, so the portrait player is 9/16 as tall as it is wide.
 */
private const val VIDEO_PLAYER_ASPECT_RATIO_PORTRAIT = 16f / 9f
