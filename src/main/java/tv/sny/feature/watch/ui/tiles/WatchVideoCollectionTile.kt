/*
 * Renders one tappable video tile. It shows a 180 by 100 dp thumbnail loaded from a URL through
 * Coil, with overlays on top: a centered play icon, a duration badge at the bottom-left, and a
 * lock icon at the top-right when asked for. The title sits below the thumbnail. The composable
 * keeps no state; the caller supplies every value and handles taps through onClick.
 */
package tv.sny.feature.watch.ui.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import tv.sny.design.R
import tv.sny.design.theme.SnyBlack
import tv.sny.design.theme.SnyWhite

/**
 * Every parameter has a default, so a call with no arguments shows an image request for an empty
 * URL, a duration of "00:00", no title and no lock icon, and taps do nothing.
 */
@Composable
fun WatchVideoCollectionTile(
    showLockedIndicator: Boolean = false,
    imageUrl: String = "",
    videoDuration: String = "00:00",
    videoTitle: String = "",
    onClick: () -> Unit = { },
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 20 dp spacer puts a leading gap before each tile; no trailing gap is added here.
        Spacer(modifier = Modifier.width(20.dp))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the thumbnail area reacts to taps; the title box below is not clickable.
            Box(
                modifier = Modifier.width(180.dp)
                    .height(100.dp)
                    .clickable { onClick() },
                contentAlignment = Alignment.TopStart
            ) {
                val context = LocalContext.current
                // The request is built with the composition's Android context and run by the
                // ImageLoader provided through LocalImageLoader, not a loader created here.
                val painter = rememberImagePainter(
                    request = ImageRequest.Builder(context)
                        .data(imageUrl).build(),
                    imageLoader = LocalImageLoader.current
                )
                // Crop scales the image to fill the 180 by 100 box and trims the overflow. For
                // example, a 1600 by 900 image scales by max(0.1125, 0.111) to 180 by about 101
                // dp, so about 1 dp is cut vertically.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.width(180.dp).height(100.dp),
                    contentScale = ContentScale.Crop
                )
                // fillMaxSize makes this overlay span the thumbnail, so the align calls below
                // place their children at its center and corners, inset 6 dp from the edges.
                Box(
                    modifier = Modifier.padding(6.dp).fillMaxSize()
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = stringResource(id = R.string.watch_play_button_description),
                        modifier = Modifier.width(32.dp).height(32.dp).align(Alignment.Center),
                    )
                    // The background is applied before the padding, so the black badge includes
                    // the 3 by 1 dp padding around the text.
                    Text(
                        text = videoDuration,
                        modifier = Modifier.background(
                            color = SnyBlack
                        )
                            .padding(horizontal = 3.dp, vertical = 1.dp)
                            .align(Alignment.BottomStart),
                        style = MaterialTheme.typography.body2.copy(
                            color = SnyWhite,
                            fontSize = 12.sp
                        )
                    )
                    // The lock icon is drawn only when the flag is true, and last, so it sits
                    // above the play icon and badge.
                    if (showLockedIndicator) {
                        Image(
                            painter = painterResource(R.drawable.ic_unauth_lock),
                            contentDescription = stringResource(id = R.string.watch_locked_content_description),
                            modifier = Modifier.width(24.dp).height(24.dp).align(Alignment.TopEnd)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier.width(180.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The title wraps within 180 dp and is cut off with an ellipsis after three lines.
                Text(
                    text = videoTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
