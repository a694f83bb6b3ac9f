/*
 * Renders a playlist as a titled horizontal strip of at most five video tiles, framed by spacers
 * and closed by a divider. WatchSmallVideoCollection builds the column and the tiles, and
 * delegates the title row to WatchCollectionHeader. The header decides from the playlist's full
 * item count whether to offer a "View All" link. On each tap an analytics intent goes to the
 * analytics view model first, then the matching intent goes to the playlist view model. No state
 * is kept here; everything is derived from the passed playlist on each composition.
 */
package tv.sny.feature.watch.ui.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Locale

import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.viewmodel.EventWatchViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.core.resources.TextResource
import tv.sny.design.R
import tv.sny.design.theme.mediumSurface
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.middleware.VideoData
import tv.sny.feature.watch.ui.tiles.WatchVideoCollectionTile

/**
 * Share of the row width given to the header title: 0.90 when the title is alone, 0.65 when the
 * "View All" link sits beside it.
 */
private const val PLAYLIST_TITLE_MAX_LIMIT = 0.90F
private const val PLAYLIST_TITLE_MIN_LIMIT = 0.65F
/**
 * Caps the tiles shown and is also the threshold for the link: five items show all five with no
 * link, six show five plus "View All".
 */
private const val PLAYLIST_LIMIT = 5

@Composable
fun WatchSmallVideoCollection(
    playlist: PlaylistItemViewData,
    viewModel: PlaylistViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    backgroundColor: Color = MaterialTheme.colors.background,
) {
    Column(
        Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        // The callback gets back the same playlist the header was given, so both intents use its
        // title; the second intent also carries the literal "playlist" as its third argument.
        WatchCollectionHeader(playlist = playlist, onViewAllClicked = { playlistItem ->
            analyticsViewModel.onIntent(
                EventWatchViewIntent.ViewAllClick(
                    AnalyticsConstants.AnalyticsEvent.ViewAllLinkClick,
                    TextResource.fromText(playlistItem.title)
                )
            )
            viewModel.onIntent(
                PlaylistViewIntent.ViewAllClick(
                    playlistItem.id,
                    TextResource.fromText(playlistItem.title),
                    "playlist"
                )
            )
        })
        Spacer(modifier = Modifier.height(20.dp))
        LazyRow {
            // take returns the whole list when it is shorter than the cap, and an empty list
            // leaves the row blank while the header and divider still render.
            val recentItems = playlist.detail.take(PLAYLIST_LIMIT)
            items(recentItems) { recentItem ->
                WatchVideoCollectionTile(
                    showLockedIndicator = recentItem.isLocked,
                    imageUrl = recentItem.images.small,
                    videoDuration = recentItem.duration,
                    videoTitle = recentItem.title
                ) {
                    // The analytics event names the tapped video, not the playlist.
                    analyticsViewModel.onIntent(
                        EventWatchViewIntent.WatchPlay(
                            AnalyticsConstants.AnalyticsEvent.WatchPlay,
                            TextResource.fromText(recentItem.title)
                        )
                    )
                    // The video intent pairs the tile's id and lock flag with the enclosing
                    // playlist's title and id, and passes the restricted flag beside the video
                    // data.
                    viewModel.onIntent(
                        PlaylistViewIntent.ViewVideo(
                            VideoData.Vod(
                                TextResource.fromText(playlist.title),
                                recentItem.isLocked,
                                recentItem.id,
                                playlist.id
                            ),
                            recentItem.restricted
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(30.dp))
        Divider(color = MaterialTheme.colors.mediumSurface)
    }
}

@Composable
fun WatchCollectionHeader(
    playlist: PlaylistItemViewData,
    onViewAllClicked: (playlistItem: PlaylistItemViewData) -> Unit
) {
    // Compares the untruncated detail list, so the link appears exactly when tiles were dropped by
    // the cap.
    val viewAll = playlist.detail.size > PLAYLIST_LIMIT
    // Narrower title when the "View All" link needs room beside it
    val titleSize = if (viewAll) PLAYLIST_TITLE_MIN_LIMIT else PLAYLIST_TITLE_MAX_LIMIT
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // Locale.ROOT keeps the uppercasing the same whatever the device language; long titles are
        // cut to one line with an ellipsis inside the width fraction.
        Text(
            modifier = Modifier
                .fillMaxWidth(titleSize),
            text = playlist.title.uppercase(Locale.ROOT),
            style = MaterialTheme.typography.h5.copy(color = MaterialTheme.colors.primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSize = 20.sp
        )
        if (viewAll) {
            // The click target is this whole inner row, so tapping the label, the gap or the arrow
            // all fire the callback.
            Row(
                modifier = Modifier.clickable { onViewAllClicked(playlist) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "View All", fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary)
                )
                Spacer(
                    modifier = Modifier
                        .width(5.dp)
                )
                // The null description marks the arrow as decorative, since the text beside it
                // already reads "View All".
                Icon(
                    painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}
