/*
 * Renders the watch screen body by choosing content from the playlist state's video status.
 * Loading shows a full-width progress bar at the top. Loaded passes the items, both live items,
 * the MVPD authentication flag, the banner ad and the live click callback on to
 * WatchCollectionList. Failed and Empty show an empty spacer.
 */
package tv.sny.feature.watch.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.watch.VideoItem

@Composable
fun WatchContent(
  state: PlaylistViewState,
  viewModel: PlaylistViewModel,
  analyticsViewModel: FirebaseAnalyticsViewModel,
  onLiveClicked: (VideoItem) -> Unit = {}
) {
  Box(
    modifier = Modifier.Companion.fillMaxSize(),
    contentAlignment = Alignment.Companion.TopStart
  ) {
    // Any video state other than these four draws nothing inside the box.
    when (val videoState = state.videoState) {
      is PlaylistViewState.VideoState.Loading -> {
        LinearProgressIndicator(modifier = Modifier.Companion.fillMaxWidth())
      }
      is PlaylistViewState.VideoState.Loaded -> {
        // Arguments are positional, so their order must match WatchCollectionList's parameter
        // order.
        WatchCollectionList(
          viewModel,
          analyticsViewModel,
          videoState.items,
          state.primaryLiveItem,
          state.secondaryLiveItem,
          state.isMvpdAuthenticated,
          state.bannerAd,
          onLiveClicked,
        )
      }
      is PlaylistViewState.VideoState.Failed -> Spacer(modifier = Modifier)
      is PlaylistViewState.VideoState.Empty -> Spacer(modifier = Modifier)
      else -> {}
    }
  }
}
