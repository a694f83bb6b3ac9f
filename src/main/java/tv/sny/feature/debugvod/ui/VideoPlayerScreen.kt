/*
 * Renders a video player screen from a view model's state, inside a scaffold with a closable top
 * bar. VideoPlayerScreen collects the state, finds the loaded video that matches the selected id,
 * and builds a remembered PlayerState. Both the scaffold and VideoPlayerContent read that
 * PlayerState. The view model's playback state is mapped to the player's own PlaybackState type
 * before it is passed down.
 */
package tv.sny.feature.debugvod.ui

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import tv.sny.design.components.SnyTopAppBar
import tv.sny.design.components.buttons.BackIconButton
import tv.sny.domain.video.models.Video
import tv.sny.feature.debugvod.VideoPlayerViewModel
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.feature.videoplayer.ui.views.exo.PlaybackState
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.isPictureInPictureSupported

@Composable
fun VideoPlayerScreen(
    viewModel: VideoPlayerViewModel,
    videoTitle: String,
    isOnPipMode: Boolean = false,
    onBackPressed: () -> Unit = {},
    onPlayerEvent: (PlayerEvent) -> Unit = {},
) {
    // Collecting the state flow here makes the whole screen recompose on each new view state.
    val viewState: VideoPlayerViewState by viewModel.state.collectAsState()
    // videoId and video are both null unless the video state is Loaded; video is also null when no
    // entry in videos has an id equal to videoId.
    val videoId: String? = (viewState.videoState as? VideoPlayerViewState.VideoState.Loaded)?.videoId
    val video: Video? =
        (viewState.videoState as? VideoPlayerViewState.VideoState.Loaded)?.videos?.firstOrNull { it.id == videoId }
    val context: Context = LocalContext.current
    // Keyed on context, isOnPipMode and video, so entering or leaving picture-in-picture, or
    // selecting another video, builds a fresh PlayerState; with a null video isLive falls back to
    // false.
    val playerState: PlayerState = remember(context, isOnPipMode, video) {
        PlayerState(
            isPipControlButtonVisible = context.isPictureInPictureSupported(),
            isOnPipMode = isOnPipMode,
            isLive = video?.isLive ?: false,
        )
    }

    // Only PlayAfterAd and PauseForAd carry their id over to the player's PlaybackState; any other
    // view model playback state becomes Indifferent.
    VideoPlayerScaffold(
        videoTitle = videoTitle,
        onBackPressed = onBackPressed,
        playerState = playerState,
    ) { innerPadding: PaddingValues ->

        VideoPlayerContent(
            modifier = Modifier.padding(innerPadding),
            viewModel = viewModel,
            viewState = viewState,
            playbackState = when (val ps = viewState.playbackState) {
                is VideoPlayerViewState.PlaybackState.PlayAfterAd -> PlaybackState.PlayAfterAd(ps.id)
                is VideoPlayerViewState.PlaybackState.PauseForAd -> PlaybackState.PauseForAd(ps.id)
                else -> PlaybackState.Indifferent
            },
            video = video,
            state = playerState,
            onPlayerEvent = onPlayerEvent,
        )
    }
}

// region Video Player Scaffold
@Composable
private fun VideoPlayerScaffold(
    videoTitle: String,
    playerState: PlayerState = PlayerState(),
    onBackPressed: () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The top bar is hidden in landscape or while playerState.isOnPipMode is true, and its close
    // icon calls onBackPressed.
    Scaffold(
        topBar = {
            SnyTopAppBar(
                titleText = videoTitle,
                navigationIcon = {
                    BackIconButton(
                        imageVector = Icons.Filled.Close,
                        onClick = onBackPressed,
                    )
                },
                isVisible = LocalConfiguration.current.orientation != ORIENTATION_LANDSCAPE && !playerState.isOnPipMode,
            )
        },
        content = content,
    )
}
