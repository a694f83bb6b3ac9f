/*
 * Draws one row of the VOD playlist list: an optional banner ad strip, then the playlist tile for
 * that row's item. playlistItemContent builds a VideoPlayerLoadedContentItem from the list, the
 * playing video, the ad, the view model and the playlist, then invokes it at once for the given
 * index. Clicking a tile sends a ViewVideo intent to the view model carrying Vod data for that
 * item within the playlist.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.core.resources.TextResource
import tv.sny.design.theme.SnyWhite
import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.data.PlaylistDetailItemViewData
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.middleware.VideoData
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.googleads.wrapper.BannerSize

private class VideoPlayerLoadedContentItem(
    private val items: List<PlaylistDetailItemViewData>,
    private val video: Video?,
    private val bannerAd: BannerAd?,
    private val viewModel: PlaylistViewModel,
    private val playlist: PlaylistItemViewData
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws when index is outside the list, so index must come from this same
        // items list.
        val currentItem = items[index]
        // When video is null the left side is null, so the row counts as selected only if its own
        // id is also null.
        val selected = video?.id == currentItem.id

        // A banner ad is shown above the first row and above every banner row
        if (index == 0 || isBannerRow(index)) {
            val size = BannerSize.NormalVod
            // Row 0 gets the location "top"; other banner rows get "mid" plus index / 5 + 1, so
            // index 5 gives "mid2" and index 12 gives "mid3".
            val location = if (index == 0) "top" else "mid${(index / 5) + 1}"
            // The 70 dp white box is drawn even when bannerAd is null, so the strip keeps its
            // space with nothing inside.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .background(SnyWhite),
                contentAlignment = Alignment.TopStart
            ) {
                bannerAd?.Draw(size, location)
            }
        }

        // The click builds Vod data from the row's own id and lock flag plus the playlist's id and
        // title, marked as being on the VOD activity.
        PlaylistTile(
            data = currentItem,
            isActiveVideo = selected,
            onClicked = {
                viewModel.onIntent(
                    PlaylistViewIntent.ViewVideo(
                        video = VideoData.Vod(
                            title = TextResource.fromText(playlist.title),
                            isContentLocked = currentItem.isLocked,
                            videoId = currentItem.id,
                            playlistId = playlist.id,
                            isOnVodActivity = true
                        )
                    )
                )
            }
        )
    }
}

/**
 * One row of the VOD screen's list: the row of [item] (at [index] of [items]) drawn by
 * [VideoPlayerLoadedContentItem].
 */
@Composable
internal fun LazyItemScope.playlistItemContent(
    index: Int,
    item: PlaylistDetailItemViewData,
    items: List<PlaylistDetailItemViewData>,
    video: Video?,
    bannerAd: BannerAd?,
    viewModel: PlaylistViewModel,
    playlist: PlaylistItemViewData,
) = VideoPlayerLoadedContentItem(items, video, bannerAd, viewModel, playlist).invoke(this, index)
