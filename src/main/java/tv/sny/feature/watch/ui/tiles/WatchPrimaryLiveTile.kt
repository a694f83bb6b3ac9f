/*
 * Renders the large live-stream tile on the watch screen as a 310dp box that stacks a cropped
 * background image, a dark shadow with a bottom gradient, and then either the schedule details or
 * a centered spinner. WatchPrimaryLiveTile reads the LiveItem state to decide whether the tile can
 * be tapped and which body to show. WatchPrimaryLiveTileBody places the play, live and lock badges
 * and the title over the image. A null schedule item is treated as loading, and isAuthorizing
 * swaps the play button for a spinner and turns off taps.
 */
package tv.sny.feature.watch.ui.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import tv.sny.design.R
import tv.sny.design.components.CoilImage
import tv.sny.design.components.animations.SnyLogoAnimation
import tv.sny.design.theme.SnyBlack
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.feature.watch.VideoItem

private const val TRANSPARENT_ALPHA = 0.0f
private const val SHADOW_ALPHA = 0.4f

@Composable
fun WatchPrimaryLiveTile(
    item: PlaylistViewState.LiveItem = PlaylistViewState.LiveItem(),
    isMvpdAuthenticated: Boolean = false,
    onPrimaryLiveClicked: (VideoItem) -> Unit = {}
) {
    val scheduleItem = item.item
    // The shadow appears only when an image URL exists: a null mobileImageUrl gives 0.0f, so the
    // logo animation shown in its place stays uncovered, while any URL gives 0.4f.
    val overlayShadowAlpha = item.item?.mobileImageUrl?.let {
        SHADOW_ALPHA
    } ?: TRANSPARENT_ALPHA

    Box(
        modifier = Modifier.height(310.dp).fillMaxWidth()
            .then(
                if (scheduleItem != null && !item.isAuthorizing) {
                    Modifier.clickable {
                        // The VideoItem has an empty first argument and takes the title and
                        // description from the schedule item. It passes the negation of
                        // isMvpdAuthenticated, so an unauthenticated viewer sends true, and the
                        // stream type is always Primary.
                        onPrimaryLiveClicked(
                            VideoItem("", scheduleItem.title, scheduleItem.description, !isMvpdAuthenticated, StreamType.Primary)
                        )
                    }
                } else {
                    Modifier
                }
            )
    ) {
        // Children of a Box are drawn in declaration order, so the image is at the bottom, the
        // shadow and gradient are in the middle, and the body or spinner is on top.
        PrimaryImage(url = item.item?.mobileImageUrl)
        Box(Modifier.fillMaxSize().background(SnyBlack.copy(alpha = overlayShadowAlpha))) {
            // This 120dp strip fades from transparent to SnyBlack along the bottom edge, behind
            // where the body places the title.
            Box(
                Modifier.align(Alignment.BottomCenter)
                    .background(Brush.verticalGradient(listOf(Color.Transparent, SnyBlack)))
                    .fillMaxWidth().height(120.dp)
            )
        }
        scheduleItem?.let {
            WatchPrimaryLiveTileBody(
                data = it,
                isAuthorizing = item.isAuthorizing,
                showLockedIndicator = !isMvpdAuthenticated
            )
        } ?: run {
            // With no schedule item, this spinner is the only thing drawn over the image.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun WatchPrimaryLiveTileBody(
    data: ScheduleItemViewData,
    showLockedIndicator: Boolean = true,
    isAuthorizing: Boolean = true
) {
    Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // The play button and the authorizing spinner share the center, and isAuthorizing ensures
        // only one of them appears.
        if (!isAuthorizing) PlayButton(Modifier.align(Alignment.Center))
        if (data.isLive) LiveIndicator(Modifier.align(Alignment.TopStart))
        // The lock shows whenever the caller reports the user as not MVPD-authenticated, whether
        // or not the item is live.
        if (showLockedIndicator) LockedContentIndicator(Modifier.align(Alignment.TopEnd))

        LiveProgrammingTitle(
            modifier = Modifier.align(Alignment.BottomCenter),
            title = data.title.uppercase(),
            subTitle = data.description
        )

        if (isAuthorizing) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun LiveProgrammingTitle(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.h5
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = subTitle,
            color = MaterialTheme.colors.onPrimary,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun LockedContentIndicator(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_unauth_lock),
        contentDescription = stringResource(R.string.watch_locked_content_description),
        modifier = modifier
            .width(24.dp)
            .height(24.dp)
    )
}

@Composable
fun LiveIndicator(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.live_badge_red),
        contentDescription = stringResource(R.string.watch_live_badge_description),
        modifier = modifier
            .width(32.dp)
            .height(20.dp)
    )
}

@Composable
fun PlayButton(modifier: Modifier = Modifier, size: Dp = 44.dp) {
    Image(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = stringResource(R.string.watch_play_button_description),
        modifier = modifier.size(size)
    )
}

@Composable
private fun PrimaryImage(url: String?, modifier: Modifier = Modifier) {
    // A null URL falls back to the logo animation, which matches the zero shadow alpha chosen in
    // WatchPrimaryLiveTile.
    url?.let {
        CoilImage(
            url = it,
            modifier = modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } ?: run {
        SnyLogoAnimation()
    }
}
