/*
 * Holds one stored composable lambda that obtains the playlist and analytics view models through
 * Hilt and renders PlaylistDetail with them.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.feature.playlist.PlaylistViewModel

@Suppress("ObjectPropertyName")
object ComposableSingletonsPlaylistDetailKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        val playlistViewModel = hiltViewModel<PlaylistViewModel>()
        val firebaseAnalyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
        PlaylistDetail(
            viewModel = playlistViewModel,
            analyticsViewModel = firebaseAnalyticsViewModel,
            playlistId = ""
        )
    }
}
