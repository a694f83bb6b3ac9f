/*
 * Builds the live stream screen in Jetpack Compose. LiveVideoScreen reads the title, description,
 * stream URL and optional banner ad from LiveViewModel state. It wraps the URL in a Video and a
 * PlayerState and passes both to LiveVideoPlayerContent inside a scaffold with a top bar. Player
 * size events go to the view model before reaching the caller's onPlayerEvent. Below the player,
 * LiveDescription shows the uppercased title and the description, followed by the banner ad when
 * one exists, and an effect reports a live-video watch to analytics.
 */
package tv.sny.feature.livevideo.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.design.components.SnyTopAppBar
import tv.sny.design.components.buttons.BackIconButton
import tv.sny.domain.video.models.Video
import tv.sny.feature.livevideo.LiveViewIntent
import tv.sny.feature.livevideo.LiveViewModel
import tv.sny.feature.videoplayer.ui.views.exo.PlayerEvent
import tv.sny.feature.videoplayer.ui.views.exo.PlayerState
import tv.sny.feature.videoplayer.ui.views.utils.isPictureInPictureSupported
import tv.sny.googleads.wrapper.BannerSize

@Composable
fun LiveVideoScreen(
    title: String,
    description: String,
    isOnPipMode: Boolean = false,
    onBackPressed: () -> Unit = {},
    onPlayerEvent: (event: PlayerEvent) -> Unit = {}
) {
    val liveViewModel: LiveViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    val uiState = liveViewModel.state.collectAsState()
    // An empty argument falls back to view model state, so a title of "" with a state title of
    // "News" displays "News".
    val displayTitle = if (title.isEmpty()) uiState.value.title else title
    val displayDescription = if (description.isEmpty()) uiState.value.description else description

    val context = LocalContext.current
    val streamUrl = uiState.value.streamUrl
    // The result is null until the state holds a stream URL, and it is rebuilt whenever the URL,
    // title or description changes.
    val video = remember(streamUrl, displayTitle, displayDescription) {
        uiState.value.streamUrl?.let {
            Video(
                id = "live",
                url = it,
                title = displayTitle,
                description = displayDescription,
                image = "",
                isLive = true,
                isRestricted = false
            )
        }
    }

    // Because video is a key, each new Video produces a fresh PlayerState rather than reusing the
    // earlier one.
    val playerState =
        remember(context, isOnPipMode, video) {
            PlayerState(
                isPipControlButtonVisible = context.isPictureInPictureSupported(),
                isOnPipMode = isOnPipMode,
                isFullScreen = true
            )
        }

    VideoPlayerScaffold(
        videoTitle = displayTitle,
        playerState = playerState,
        onBackPressed = onBackPressed
    ) { padding ->
        Column {
            LiveVideoPlayerContent(
                video,
                Modifier.padding(padding),
                playerState
            ) { event ->
                if (event is PlayerEvent.PlayerSized) {
                    liveViewModel.onIntent(
                        LiveViewIntent.PlayerSized(event.width, event.height)
                    )
                }
                onPlayerEvent(event)
            }

            LiveDescription(
                title = (video?.title ?: "").uppercase(),
                description = video?.description ?: ""
            )
            uiState.value.bannerAd?.Draw(
                size = BannerSize.Square,
                pos = "top"
            )
        }
    }

    // Keyed on Unit, this effect runs once each time the screen enters composition, not on
    // recompositions caused by state changes.
    LaunchedEffect(Unit) {
        analyticsViewModel.onIntent(WatchViewIntent.LiveVideo)
    }
}

@Composable
private fun VideoPlayerScaffold(
    videoTitle: String,
    playerState: PlayerState = PlayerState(),
    onBackPressed: () -> Unit = {},
    content: @Composable (padding: PaddingValues) -> Unit
) {
    Scaffold(
        topBar = {
            val isPortrait = LocalConfiguration.current.orientation !=
                    Configuration.ORIENTATION_LANDSCAPE
            SnyTopAppBar(
                titleText = videoTitle,
                actions = {
                    BackIconButton(imageVector = Icons.Filled.Close, onClick = { onBackPressed() })
                },
                isVisible = isPortrait && !playerState.isOnPipMode
            )
        },
        content = content
    )
}

@Composable
fun LiveDescription(modifier: Modifier = Modifier, title: String = "", description: String = "") {
    // The caller's modifier is applied first, and full width and 20dp padding are added after it.
    Column(modifier = modifier.fillMaxWidth().padding(20.dp)) {
        Text(
            text = title, style =
                MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.primary),
            textAlign = TextAlign.Left,
        )

        Spacer(Modifier.height(5.dp))
        Text(
            text = description,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Left,
        )
    }
}
