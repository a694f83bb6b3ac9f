/*
 * Draws one playlist tile in Compose: a 160 by 90 dp thumbnail with a centred play icon, a
 * duration badge bottom-left and an optional lock icon top-right, then the title, then a 1 dp
 * divider. VodPlaylistTile builds the layout and calls the private helpers PlayButton,
 * LockedIndicator and BackgroundImage inside nested Boxes, so each later child draws over the
 * image. One flag, isActiveVideo, switches the row background and the title colour together.
 */
package tv.sny.feature.playlist.ui.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import tv.sny.design.R
import tv.sny.design.theme.SnyBlack
import tv.sny.design.theme.SnyBrightBlue
import tv.sny.design.theme.SnyLightGray
import tv.sny.design.theme.SnyWhite

/**
 * Only modifier lacks a default, and it goes to the outer Column alone, so the caller controls the
 * tile's outer size and placement while the inner spacing stays fixed here.
 */
@Composable
fun VodPlaylistTile(
    showLockedIndicator: Boolean = false,
    imageUrl: String = "",
    videoDuration: String = "00:00",
    videoTitle: String = "",
    isActiveVideo: Boolean = false,
    modifier: Modifier
) {

    // Both colours come from the same flag so they stay a readable pair: active gives a bright
    // blue background with a white title, and inactive gives a white background with a black
    // title.
    val bgColor: Color = if(isActiveVideo) SnyBrightBlue else SnyWhite
    val titleColor = if(isActiveVideo) SnyWhite else SnyBlack

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier
                .background(color = bgColor)
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This Box fixes the thumbnail area at 160 by 90 dp. Its children stack in the order
            // they are declared, so the image is drawn first and the overlay Box on top of it.
            Box(
                modifier = Modifier
                    .height(90.dp)
                    .width(160.dp),
                contentAlignment = Alignment.TopStart
            ) {
                BackgroundImage(
                    imageUrl = imageUrl
                )

                // The overlay fills the thumbnail inset by 6 dp, so the badge and the lock sit 6
                // dp from the edges. Each child sets its own align, which overrides the TopStart
                // default.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(6.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    PlayButton(
                        modifier = Modifier.align(Alignment.Center)
                    )

                    // Padding comes after background, so the black fill reaches 3 dp to each side
                    // of the 11 sp white text and 1 dp above and below it.
                    Text(
                        text = videoDuration,
                        modifier = Modifier
                            .background(SnyBlack)
                            .padding(horizontal = 3.dp, vertical = 1.dp)
                            .align(Alignment.BottomStart),
                        style = MaterialTheme.typography.body2.copy(
                            color = SnyWhite,
                            fontSize = 11.sp
                        )
                    )

                    if (showLockedIndicator) {
                        LockedIndicator(
                            modifier = Modifier.align(Alignment.TopEnd)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The Row gives the title no weight, so it gets whatever width is left after the
            // thumbnail, the spacer and the 16 dp padding. Text longer than four lines is cut off
            // with an ellipsis.
            Text(
                text = videoTitle,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = MaterialTheme.typography.body1.copy(color = titleColor),
            )
        }

        // This empty Row acts as a 1 dp full-width divider. It sits below the coloured row and
        // keeps the same colour whether the tile is active or not.
        Row(
            Modifier
                .background(color = SnyLightGray)
                .fillMaxWidth()
                .height(1.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {}
    }
}

/**
 * A 24 dp play icon with a localized content description. The caller supplies its alignment
 * through modifier.
 */
@Composable
private fun PlayButton(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_play),
        contentDescription = stringResource(R.string.watch_play_button_description),
        modifier = modifier
            .width(24.dp)
            .height(24.dp)
    )
}

/**
 * An 18 dp lock icon, placed by the caller through modifier. It is drawn only when the tile is
 * marked locked.
 */
@Composable
private fun LockedIndicator(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_unauth_lock),
        contentDescription = stringResource(R.string.watch_locked_content_description),
        modifier = modifier
            .width(18.dp)
            .height(18.dp)
    )
}

@Composable
private fun BackgroundImage(
    imageUrl: String,
    modifier: Modifier = Modifier
) {

    // Builds a Coil request for imageUrl from the current Context and loads it with the
    // ImageLoader given by LocalImageLoader. The third argument is passed by position.
    val painter = rememberImagePainter(
        request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .build(),
        imageLoader = LocalImageLoader.current,
        ImagePainter.ExecuteCallback.Default
    )

    // Crop scales the image until it fills the whole 160 by 90 box and cuts off whatever
    // overflows, so images with other aspect ratios leave no empty bands.
    Image(
        painter = painter,
        contentDescription = "",
        modifier = modifier
            .height(90.dp)
            .width(160.dp),
        contentScale = ContentScale.Crop
    )
}
