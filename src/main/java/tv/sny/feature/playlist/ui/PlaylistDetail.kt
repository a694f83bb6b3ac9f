/*
 * Renders one playlist's videos as a vertical lazy list, choosing the playlist from the given list
 * by id and placing banner ad rows between the video tiles. Each list slot may draw a fixed-height
 * banner box followed by a VideoCollectionTile, and isBannerDetailRow decides which slots get a
 * banner.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.design.theme.SnyWhite
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.ui.tiles.VideoCollectionTile
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.googleads.wrapper.BannerSize

@Composable
fun PlaylistDetail(
    list: List<PlaylistItemViewData> = emptyList(),
    state: LazyListState = LazyListState(),
    viewModel: PlaylistViewModel,
    ad: BannerAd? = null,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    playlistId: String,
) {

    // Ids are matched ignoring case; if no entry matches, including when the list is empty,
    // nothing is drawn.
    val playlist = list.firstOrNull {
        it.id.contentEquals(playlistId, true)
    } ?: return

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        state = state
    ) {

        // There is one lazy item per detail entry; when a banner is due, it is drawn inside the
        // same item above its tile, so both scroll together.
        items(playlist.detail.size) { index ->

            val item = playlist.detail[index]

            // isBannerDetailRow is true for 3 and for 6 (6 > 3 and 6 % 3 == 0) and false for 4;
            // index 0 already fails it.
            if (index != MIN_ROW_INDEX && index.isBannerDetailRow()) {
                // The 70dp white box is laid out even when ad is null, which leaves an empty
                // strip.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .background(color = SnyWhite)
                ) {
                    // Index 3 gives 3 / 3 + 1 = 2, so the first banner is keyed "mid2", and index
                    // 6 gives "mid3".
                    ad?.Draw(BannerSize.NormalVideoCollection, "mid${index / MAX_ROW_INDEX + 1}")
                }
            }

            // Passes the requested playlistId as given rather than playlist.id, which may differ
            // in letter case.
            VideoCollectionTile(
                viewModel,
                analyticsViewModel,
                playlist.title,
                playlistId,
                item.id,
                item.title,
                item.duration,
                item.images.medium,
                item.isLocked,
                item.restricted,
            )
        }
    }
}

private const val MIN_ROW_INDEX = 0
/**
 * Serves both as the banner interval in isBannerDetailRow and as the divisor for the ad slot
 * number.
 */
private const val MAX_ROW_INDEX = 3

// A banner row is shown before every third item, never before the first one.
fun Int.isBannerDetailRow() = this == MAX_ROW_INDEX || this > MAX_ROW_INDEX && this % MAX_ROW_INDEX == 0


@Preview(
    showBackground = true,
    apiLevel = 30,
    device = "id:tv_1080p"
)
@Composable
private fun Preview() {
    SNYTheme {
        // Uses the default empty list, so this preview resolves no playlist; both view models come
        // from Hilt.
        PlaylistDetail(
            viewModel = hiltViewModel<PlaylistViewModel>(),
            analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>(),
            playlistId = ""
        )
    }

}
