/*
 * Shows a centered heading and two outlined buttons, each of which passes a fixed video id and
 * title to the caller through onVideoSelected. The composable keeps no state, so the caller
 * decides what a selection does; the preview draws it inside SNYTheme.
 */
package tv.sny.feature.watch.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SNYTheme

/**
 * The default callback ignores both arguments, so the buttons do nothing unless a handler is
 * passed in.
 */
@Composable
fun WatchContentPlaceholder(
    modifier: Modifier = Modifier,
    onVideoSelected: (videoId: Int, title: String) -> Unit = { _, _ -> }
) {
    // fillMaxSize is added after the caller's modifier, so the column takes all the space that
    // modifier allows.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Watch View",
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedButton(
            onClick = {
                onVideoSelected(TEST_VIDEO_VOD, "VOD Video")
            }
        ) {
            Text("Play VOD Test Video")
        }
        // No spacer sits between the two buttons, so they stack directly.
        OutlinedButton(
            onClick = {
                onVideoSelected(TEST_VIDEO_LIVE, "Live Video")
            }
        ) {
            Text("Play Live Test Video")
        }
    }
}

/**
 * content preview.
 */
@Preview(showBackground = true)
@Composable
fun WatchContentPlaceholderPreview() {
    SNYTheme {
        // With no arguments, the preview uses the no-op callback.
        WatchContentPlaceholder()
    }
}

/**
 * Each button sends one of these ids as videoId.
 */
private const val TEST_VIDEO_VOD = 999
private const val TEST_VIDEO_LIVE = 998
