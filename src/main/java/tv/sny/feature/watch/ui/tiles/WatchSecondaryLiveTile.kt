/*
 * Renders one schedule entry as a tappable tile for a secondary live stream. The public composable
 * adds click handling and a bottom divider, and the private body draws a logo animation with
 * status overlays, then the title and description. While isAuthorizing is true the tile ignores
 * taps and shows a spinner instead of a play button. The single isMvpdAuthenticated flag drives
 * both the lock badge and the isContentLocked value of the emitted VideoItem, so the two always
 * agree.
 */
package tv.sny.feature.watch.ui.tiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.Locale
import tv.sny.design.components.animations.SnyLogoAnimation
import tv.sny.design.theme.SNYTheme
import tv.sny.design.theme.SnyMediumGray
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.feature.watch.VideoItem

@Composable
fun WatchSecondaryLiveTile(
    item: ScheduleItemViewData,
    isAuthorizing: Boolean = false,
    isMvpdAuthenticated: Boolean = false,
    onLiveItemClicked: (VideoItem) -> Unit = { },
) {
    // Chaining a bare Modifier while authorizing drops click handling entirely, so repeated taps
    // during authorization emit nothing; otherwise a tap builds and emits a VideoItem.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isAuthorizing) {
                    Modifier
                } else {
                    Modifier.clickable {
                        // The VideoItem takes title and description from the schedule item, is
                        // locked whenever the user is not authenticated, and is always tagged
                        // StreamType.Secondary; its id is not taken from the item.
                        onLiveItemClicked(
                            VideoItem(
                                id = "",
                                title = item.title,
                                description = item.description,
                                isContentLocked = !isMvpdAuthenticated,
                                streamType = StreamType.Secondary,
                            ),
                        )
                    }
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WatchSecondaryLiveTileBody(
            data = item,
            showLockedIndicator = !isMvpdAuthenticated,
            isAuthorizing = isAuthorizing,
        )
        // The 1dp SnyMediumGray rule sits outside the body's 16dp padding, so it spans the tile's
        // full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(SnyMediumGray),
        )
    }
}

@Composable
private fun WatchSecondaryLiveTileBody(
    data: ScheduleItemViewData,
    showLockedIndicator: Boolean = false,
    isAuthorizing: Boolean = false,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The logo animation is drawn first, so the overlay Box, as a later child, draws over it
        // within this fixed 185dp area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(185.dp),
        ) {
            SnyLogoAnimation()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            ) {
                // The play button and the spinner both sit at the center and depend on opposite
                // values of isAuthorizing, so exactly one of them shows at a time.
                if (!isAuthorizing) {
                    PlayButton(
                        modifier = Modifier.align(Alignment.Center),
                        size = 32.dp,
                    )
                }
                // The live and lock badges use opposite top corners and separate flags, so both
                // can show together.
                if (data.isLive) {
                    LiveIndicator(modifier = Modifier.align(Alignment.TopStart))
                }
                if (showLockedIndicator) {
                    LockedContentIndicator(modifier = Modifier.align(Alignment.TopEnd))
                }
                if (isAuthorizing) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        // Uppercasing with Locale.ROOT gives the same result on every device locale, avoiding
        // locale-specific letter mappings.
        Text(
            text = data.title.uppercase(Locale.ROOT),
            style = MaterialTheme.typography.h6.copy(
                color = MaterialTheme.colors.primary,
            ),
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = data.description,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(15.dp))
    }
}

@Preview
@Composable
fun WatchSecondaryLiveTilePreview() {
    // The preview leaves the defaults in place, so it is not authorizing and not authenticated: it
    // shows the play button, the live badge and the lock badge.
    SNYTheme {
        WatchSecondaryLiveTile(
            item =
            ScheduleItemViewData(
                title = "Closer Look",
                isLive = true,
                description = "Closer Look with Alex Sample and Jordan Example",
                id = "",
                date = "",
                time = "",
                subTitle = "",
                notify = false,
                isOnNow = true,
            ),
        )
    }
}
