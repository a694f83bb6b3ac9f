/*
 * Shows the detail screen for one video in a playlist. It finds the playlist and the video in
 * collectionList, then stacks three parts: a gray header with the requested id, the video's title,
 * and a scrolling list of every video in that playlist. The scroll position of the list lives in
 * the caller's LazyListState. The tile for the selected video is drawn as the active one.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SnyMediumGray
import tv.sny.design.theme.SnyWhite
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.ui.tiles.VodPlaylistTile

/**
 * With the default empty collectionList, the lookup below finds nothing, so the function returns
 * without drawing.
 */
@Composable
fun VideoDetail(
    collectionList: List<PlaylistItemViewData> = listOf(),
    state: LazyListState = LazyListState(),
    playlistId: String,
    videoId: String
) {
    // Ids match ignoring case. Nothing is drawn when no playlist has playlistId (e.g. the empty
    // ids of the playlist main route).
    val selectedPlaylist = collectionList.firstOrNull { it.id.contentEquals(playlistId, true) } ?: return
    // Nothing is drawn either when the selected playlist has no video matching videoId.
    val selectedPlaylistVideo = selectedPlaylist.detail.firstOrNull { it.id.contentEquals(videoId, true) } ?: return
    Column {
        // The header is a fixed 203dp gray band. Its text is still centered vertically because the
        // Text sets its own alignment, which overrides the Row's Top alignment.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(203.dp)
                .background(SnyMediumGray),
            verticalAlignment = Alignment.Top
        ) {
            // This shows the videoId argument as it was passed, so its case can differ from the
            // matched item's id.
            Text(
                "Video ID: $videoId",
                Modifier.align(Alignment.CenterVertically)
                    .fillMaxWidth(),
                color = SnyWhite,
                textAlign = TextAlign.Center
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(20.dp)
        ) {
            Text(
                text = selectedPlaylistVideo.title,
                textAlign = TextAlign.Left,
                style = MaterialTheme.typography.body1,
            )
        }
        // The list fills the height left below the header and the title.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state
        ) {
            items(selectedPlaylist.detail) { item ->
                val isPlaying = selectedPlaylistVideo.id == item.id
                VodPlaylistTile(
                    showLockedIndicator = item.isLocked,
                    imageUrl = item.images.medium,
                    videoDuration = item.duration,
                    videoTitle = item.title,
                    isActiveVideo = isPlaying,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
