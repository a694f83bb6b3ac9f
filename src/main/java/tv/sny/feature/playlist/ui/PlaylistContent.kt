/*
 * Shows one playlist screen state inside a box that fills the screen. While loading it shows a
 * progress bar. Once loaded it shows either the whole playlist or a single video, chosen by
 * videoId. Empty and failed states leave the box blank, and any other VideoState subtype draws
 * nothing.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.googleads.wrapper.BannerAd

@Composable
fun PlaylistContent(
    state: PlaylistViewState.VideoState,
    viewModel: PlaylistViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    playlistId: String,
    videoId: String,
    ad: BannerAd? = null,
) {
    // Remembered across recompositions, this one scroll state is handed to whichever detail view
    // the Loaded branch shows.
    val listState = rememberLazyListState()

    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        when (state) {
            is PlaylistViewState.VideoState.Loading -> {
                // An indeterminate horizontal progress indicator.
                LinearProgressIndicator(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                )
            }

            is PlaylistViewState.VideoState.Loaded -> {
                // The literal "playlist" is a sentinel that selects the list view; any other value
                // is treated as a video id, so "playlist" leads to PlaylistDetail and "abc" to
                // VideoDetail.
                if (videoId == "playlist") {
                    PlaylistDetail(
                        state.items,
                        listState,
                        viewModel,
                        ad,
                        analyticsViewModel,
                        playlistId
                    )
                } else {
                    // Only this branch passes videoId; the view model, analytics and banner ad go
                    // to PlaylistDetail alone.
                    VideoDetail(state.items, listState, playlistId, videoId)
                }
            }

            is PlaylistViewState.VideoState.Empty -> Spacer(modifier = Modifier)
            is PlaylistViewState.VideoState.Failed -> Spacer(modifier = Modifier)
            else -> {}
        }
    }
}
