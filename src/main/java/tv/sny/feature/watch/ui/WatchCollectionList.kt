/*
 * Builds the scrolling watch screen. It starts with one header row holding the primary live tile
 * and, when present, a secondary live tile, followed by one row per playlist collection. Before
 * some collection tiles it places a 70dp banner slot, tagged "top" or "mid" plus a number. Which
 * indices get a slot depends on whether a secondary live item exists. The isBannerRow extension
 * and the two private constants decide the repeating mid positions, and tile backgrounds alternate
 * by index.
 */
package tv.sny.feature.watch.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.lightSurface
import tv.sny.design.theme.SnyWhite
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.watch.VideoItem
import tv.sny.feature.watch.ui.collections.WatchSmallVideoCollection
import tv.sny.feature.watch.ui.tiles.WatchPrimaryLiveTile
import tv.sny.feature.watch.ui.tiles.WatchSecondaryLiveTile
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.googleads.wrapper.BannerSize

/**
 * Collections, live items and the ad are inputs with empty defaults; the view model and analytics
 * view model are only passed through to each collection tile.
 */
@Composable
fun WatchCollectionList(
    viewModel: PlaylistViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    collectionList: List<PlaylistItemViewData> = emptyList(),
    primaryLiveItem: PlaylistViewState.LiveItem = PlaylistViewState.LiveItem(),
    secondaryLiveItem: PlaylistViewState.LiveItem = PlaylistViewState.LiveItem(),
    isMvpdAuthenticated: Boolean = false,
    bannerAd: BannerAd? = null,
    onLiveClicked: (VideoItem) -> Unit = {}
) {
    // Scroll position is remembered inside this composable, so it lasts only as long as this call
    // stays in the composition.
    val state = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = state
    ) {
        //Primary Collection (Live) (Max 1)
        item {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //Live Tile
                WatchPrimaryLiveTile(
                    item = primaryLiveItem,
                    isMvpdAuthenticated = isMvpdAuthenticated,
                    onPrimaryLiveClicked = onLiveClicked
                )

                // The secondary tile is shown only when its item is non-null; it receives the
                // unwrapped item plus the isAuthorizing flag, while the primary tile gets the
                // whole LiveItem.
                secondaryLiveItem.item?.let {
                    WatchSecondaryLiveTile(
                        item = it,
                        isAuthorizing = secondaryLiveItem.isAuthorizing,
                        isMvpdAuthenticated = isMvpdAuthenticated,
                        onLiveItemClicked = onLiveClicked
                    )
                }
            }
        }

        // Each collection row draws its optional banner above its tile inside the same lazy item,
        // so a banner scrolls together with the tile below it.
        itemsIndexed(collectionList) { i, collectionItem ->

            if (secondaryLiveItem.item != null) {
                //Inserts top banner on first item and every 3rd item afterwards
                if (i == 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(SnyWhite),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // When bannerAd is null nothing is drawn, but the white 70dp box still
                        // takes its space.
                        bannerAd?.Draw(BannerSize.NormalWatch, "top")
                    }
                } else {
                    // With offset 0, mid banners follow at indices 3, 6, 9 and so on; index 0 is
                    // already handled by the top branch.
                    if (i.isBannerRow(offset = 0)) {
                        // Integer division numbers the mid slots: index 3 gives "mid1", index 6
                        // gives "mid2".
                        val offsetIndex = i / MAX_ROW_INDEX
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp)
                                .background(SnyWhite),
                            contentAlignment = Alignment.TopStart
                        ) {
                            bannerAd?.Draw(BannerSize.NormalWatch, "mid$offsetIndex")
                        }
                    }
                }
            } else {
                //Inserts top banner on second item and every 3rd item afterwards
                if (i == 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(70.dp)
                            .background(SnyWhite),
                        contentAlignment = Alignment.TopStart
                    ) {
                        bannerAd?.Draw(BannerSize.NormalWatch, "top")
                    }
                } else {
                    // With offset 1 the rule matches 1, 4, 7; index 1 is taken by the top branch,
                    // so mid banners land at 4, 7, 10.
                    if (i.isBannerRow(offset = 1)) {
                        // Index 4 gives 4 / 3 = 1, so "mid1", and index 7 gives "mid2", matching
                        // the numbering of the other branch.
                        val offsetIndex = i / MAX_ROW_INDEX
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(70.dp)
                                .background(SnyWhite),
                            contentAlignment = Alignment.TopStart
                        ) {
                            bannerAd?.Draw(BannerSize.NormalWatch, "mid$offsetIndex")
                        }
                    }
                }
            }

            //Alternates background color of the tile
            val backgroundColor =
                if (i % 2 == 0) {
                    // Even indices get lightSurface and odd ones the theme background, regardless
                    // of where banners fall.
                    MaterialTheme.colors.lightSurface
                } else {
                    MaterialTheme.colors.background
                }

            //The tile
            WatchSmallVideoCollection(
                playlist = collectionItem,
                viewModel = viewModel,
                analyticsViewModel = analyticsViewModel,
                backgroundColor = backgroundColor
            )

        }
    }
}

/**
 * Banner period: one mid banner every three collection rows.
 */
private const val MAX_ROW_INDEX = 3
/**
 * Serves both as the lower bound that isBannerRow excludes and as the base remainder that the
 * offset is added to.
 */
private const val MIN_ROW_INDEX = 0

/**
 * True when the index is above zero and its remainder mod 3 equals the offset; for example 6 with
 * offset 0 is true, while index 0 is always false, and an offset outside 0..2 never matches a
 * non-negative index.
 */
fun Int.isBannerRow(offset: Int): Boolean {
    return this > MIN_ROW_INDEX && this % MAX_ROW_INDEX == MIN_ROW_INDEX + offset
}
