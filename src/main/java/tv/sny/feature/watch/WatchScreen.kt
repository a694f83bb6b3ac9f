/*
 * Shows the watch screen by collecting PlaylistViewModel state and handing it, with both view
 * models, to WatchContent. Selecting a live item sends an analytics play event first and then asks
 * the playlist model to view it. The state's dialogType picks which error or location dialog is
 * shown, and every dialog's dismiss path sends DismissDialog back. On first composition the screen
 * logs a view event and requests the playlist, both schedules and an MVPD auth check.
 */
package tv.sny.feature.watch

import android.content.Intent
import android.provider.Settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.hilt.navigation.compose.hiltViewModel

import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.viewmodel.EventWatchViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.core.resources.TextResource
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.feature.errordialogs.ui.ContentLockedDialog
import tv.sny.feature.errordialogs.ui.EnableLocationDialog
import tv.sny.feature.errordialogs.ui.ErrorDialog
import tv.sny.feature.errordialogs.ui.UnauthorizedErrorDialog
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.feature.playlist.middleware.VideoData
import tv.sny.feature.watch.ui.WatchContent

@Composable
fun WatchScreen() {

    val playlistViewModel = hiltViewModel<PlaylistViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()

    // Reading through the delegate makes each emitted state recompose the screen, so the dialog
    // choice and the tap callback always see the latest value.
    val state by playlistViewModel.state.collectAsState()

    WatchContent(
        state,
        playlistViewModel,
        analyticsViewModel
    ) {
        // Runs for each tapped item: the analytics event is sent before the playlist intent, both
        // using the item's title.
        analyticsViewModel.onIntent(
            EventWatchViewIntent.WatchPlay(
                AnalyticsConstants.AnalyticsEvent.WatchPlay,
                TextResource.fromText(it.title)
            )
        )
        // The content lock is taken from the state at tap time; if the user is not
        // MVPD-authenticated, isContentLocked is true. The item must carry a streamType, or the
        // non-null assertion throws.
        playlistViewModel.onIntent(
            PlaylistViewIntent.ViewVideo(
                VideoData.Live(
                    title = TextResource.fromText(it.title),
                    isContentLocked = !state.isMvpdAuthenticated,
                    description = it.description,
                    streamType = it.streamType!!,
                )
            )
        )
    }

    val context = LocalContext.current

    // DialogType.None and any unlisted type show nothing.
    when (state.dialogType) {
        DialogType.None -> { }
        DialogType.ContentLocked -> {
            ContentLockedDialog { playlistViewModel.onIntent(PlaylistViewIntent.DismissDialog) }
        }
        DialogType.GeneralError -> {
            ErrorDialog { playlistViewModel.onIntent(PlaylistViewIntent.DismissDialog) }
        }
        DialogType.UnauthorizedError -> {
            UnauthorizedErrorDialog { playlistViewModel.onIntent(PlaylistViewIntent.DismissDialog) }
        }

        // Confirming opens the system location settings, then clears the dialog so it is not shown
        // again on return.
        DialogType.EnabledLocation -> {
            EnableLocationDialog(
                onDismiss = { playlistViewModel.onIntent(PlaylistViewIntent.DismissDialog) },
                onConfirm = {
                    // Navigate to enable location
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    context.startActivity(intent)

                    playlistViewModel.onIntent(PlaylistViewIntent.DismissDialog)
                },
            )
        }
        else -> { }
    }

    // Keyed on Unit, so these loads run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        analyticsViewModel.onIntent(WatchViewIntent.Watch)
        playlistViewModel.onIntent(PlaylistViewIntent.LoadPlaylist())

        playlistViewModel.onIntent(PlaylistViewIntent.LoadSchedule(ScheduleType.PRIMARY))
        playlistViewModel.onIntent(PlaylistViewIntent.LoadSchedule(ScheduleType.SECONDARY))

        playlistViewModel.onIntent(PlaylistViewIntent.CheckMvpdAuth)
    }
}

/**
 * Renders the screen across several font scales and screen sizes inside the app theme.
 */
@PreviewFontScale
@PreviewScreenSizes
@Composable
private fun Preview() {
    SNYTheme {
        WatchScreen()
    }
}
