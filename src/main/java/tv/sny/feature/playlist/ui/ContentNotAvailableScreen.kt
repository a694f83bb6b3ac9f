/*
 * Fills the screen with a centred, padded column of a picture, a title, a description and a line
 * holding the error code that was passed in.
 */
package tv.sny.feature.playlist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.feature.playlist.R as PlaylistR

/**
 * Shown when stream authorization answers with a content-not-available [code] (e.g. a blackout):
 * the message and the code.
 */
@Composable
fun ContentNotAvailableScreen(code: String) {
    // The 16dp gaps sit between the children, and the whole group is centred vertically within the
    // available height.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        // The picture carries no content description, so screen readers skip it.
        Image(painter = painterResource(R.drawable.ic_no_content_sport_1), contentDescription = null)
        Text(stringResource(R.string.content_not_available_title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(stringResource(R.string.content_not_available_description), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        // The code is formatted into a string from this module's resources, while the other texts
        // come from the design module; an empty code is still placed into the format.
        Text(stringResource(PlaylistR.string.content_not_available_code, code), style = MaterialTheme.typography.caption)
    }
}
