/*
 * Renders one video in a playlist as a tappable card: a cropped thumbnail with an overlay, then
 * the video title below it. The thumbnail is loaded through Coil using the image loader provided
 * by the composition. One tap on the overlay sends two intents in order: first an analytics play
 * event to the analytics view model, then a view-video request to the playlist view model. The
 * lock flag drives both the lock icon and the locked state of the video data that is sent.
 */
package tv.sny.feature.playlist.ui.tiles

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.viewmodel.EventWatchViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.core.resources.TextResource
import tv.sny.design.R
import tv.sny.design.theme.SnyBlack
import tv.sny.design.theme.SnyWhite
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewModel
import tv.sny.feature.playlist.middleware.VideoData

/**
 * Stateless except for the image painter; all content comes from parameters. The defaults give an
 * empty title, a "00:00" duration badge, an empty image URL and no lock icon.
 */
@Composable
fun VideoCollectionTile(
    viewModel: PlaylistViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    playlistTitle: String,
    playlistId: String,
    videoId: String,
    videoTitle: String = "",
    videoDuration: String = "00:00",
    imageUrl: String = "",
    showLockedIndicator: Boolean = false,
    isRestricted: Boolean = false
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stacks the thumbnail and the clickable overlay in the same fixed 200dp area, so the
        // overlay covers the whole image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp),
        ) {
            // The empty contentDescription leaves the decorative thumbnail unlabelled; the play
            // icon below carries the spoken label. ContentScale.Crop fills the 200dp height and
            // trims any overflow.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),

                painter = rememberImagePainter(
                    data = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .build(),
                    imageLoader = LocalImageLoader.current
                ),

                contentDescription = "",
                contentScale = ContentScale.Crop
            )

            // Clickable overlay drawn on top of the thumbnail
            Box(
                modifier = Modifier
                    .clickable {
                        // The analytics event is sent before the navigation intent, so the play is
                        // recorded even if navigation changes the screen. It is labelled with the
                        // video title wrapped as a text resource.
                        analyticsViewModel.onIntent(
                            EventWatchViewIntent.VideoCollection(
                                event = AnalyticsConstants.AnalyticsEvent.VideoCollectionPlay,
                                title = TextResource.fromText(videoTitle)
                            )
                        )

                        // The Vod payload takes playlistTitle as its text, not videoTitle.
                        // isContentLocked mirrors showLockedIndicator, so the lock icon and the
                        // locked state sent onward always agree.
                        viewModel.onIntent(
                            PlaylistViewIntent.ViewVideo(
                                video = VideoData.Vod(
                                    TextResource.fromText(playlistTitle),
                                    isContentLocked = showLockedIndicator,
                                    videoId = videoId,
                                    playlistId = playlistId
                                )
                            )
                        )
                    }
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                // clickable comes before padding in the modifier chain, so the whole box reacts to
                // taps while the icons sit 16dp in from the edges.
                Image(
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = stringResource(id = R.string.watch_play_button_description),
                    modifier = Modifier
                        .width(32.dp)
                        .height(32.dp)
                        .align(
                            Alignment.Center
                        )
                )

                // The duration string is shown as given, with no formatting. The black background
                // with white 12sp text keeps it readable over any thumbnail.
                Text(
                    text = videoDuration,
                    modifier = Modifier
                        .background(SnyBlack)
                        .padding(horizontal = 3.dp, vertical = 1.dp)
                        .align(Alignment.BottomStart),
                    style = MaterialTheme.typography.body2.copy(
                        color = SnyWhite, fontSize = 12.sp
                    ),
                )

                // The lock icon is added only when showLockedIndicator is true. Otherwise nothing
                // is placed in the top-end corner.
                if (showLockedIndicator) Image(
                    painter = painterResource(id = R.drawable.ic_unauth_lock),
                    contentDescription = stringResource(id = R.string.watch_locked_content_description),
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .align(
                            Alignment.TopEnd
                        )
                )
            }
        }

        // Keeps a fixed 16dp gap between the thumbnail area and the title row.
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title uses the width it needs and stays left-aligned in a full-width row. An
            // empty title leaves an empty text element below the gap.
            Text(
                text = videoTitle,
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Left
            )
        }
    }
}
