/*
 * Shows the playlist screen from the view model's state and lays at most one dialog over it,
 * chosen by the state's dialog type. The playlist and analytics view models come from Hilt and go
 * to the content along with the ids and the banner ad. Every dialog reports closing through a
 * DismissDialog intent, so what is shown follows the view model's state rather than local flags.
 */
package tv.sny.feature.playlist

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.feature.errordialogs.ui.ContentLockedDialog
import tv.sny.feature.errordialogs.ui.EnableLocationDialog
import tv.sny.feature.errordialogs.ui.ErrorDialog
import tv.sny.feature.errordialogs.ui.UnauthorizedErrorDialog
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.feature.playlist.ui.PlaylistContent

@Composable
fun PlaylistScreen(playlistId: String, videoId: String) {
    val viewModel = hiltViewModel<PlaylistViewModel>()
    val firebaseAnalyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    // collectAsState recomposes the screen on each new state, so the content and the dialog stay
    // in step with the view model.
    val state by viewModel.state.collectAsState()
    val videoState = state.videoState
    val context = LocalContext.current

    val bannerAd = state.bannerAd
    PlaylistContent(
        videoState,
        viewModel,
        firebaseAnalyticsViewModel,
        playlistId,
        videoId,
        bannerAd,
    )

    // Only the branch matching the current dialogType is composed, and None shows nothing.
    when (state.dialogType) {
        DialogType.None -> {}
        // Confirming opens the system location settings and then also sends the dismiss intent.
        DialogType.EnabledLocation -> {
            EnableLocationDialog(
                onDismiss = { viewModel.onIntent(PlaylistViewIntent.DismissDialog) },
                onConfirm = {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    viewModel.onIntent(PlaylistViewIntent.DismissDialog)
                },
            )
        }
        DialogType.ContentLocked -> {
            ContentLockedDialog(
                onDismiss = { viewModel.onIntent(PlaylistViewIntent.DismissDialog) },
            )
        }
        DialogType.UnauthorizedError -> {
            UnauthorizedErrorDialog(
                onDismiss = { viewModel.onIntent(PlaylistViewIntent.DismissDialog) },
            )
        }
        DialogType.GeneralError -> {
            ErrorDialog(
                onDismiss = { viewModel.onIntent(PlaylistViewIntent.DismissDialog) },
            )
        }
    }

    // The key true never changes, so these intents run once when the screen enters composition,
    // not on recomposition. The analytics event is sent before the playlist load and the MVPD auth
    // check.
    LaunchedEffect(true) {
        firebaseAnalyticsViewModel.onIntent(WatchViewIntent.PlayList)
        viewModel.onIntent(PlaylistViewIntent.LoadPlaylist())
        viewModel.onIntent(PlaylistViewIntent.CheckMvpdAuth)
    }
}
