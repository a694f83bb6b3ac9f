/*
 * Shows the app version as one gray line of body text, centered across the screen with fixed space
 * above and below.
 */
package tv.sny.feature.account.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.core.R
import tv.sny.design.theme.SnyDarkGray

@Composable
fun AppVersion(version: String) {

  // The row spans the full width and centers its children, which is what centers the single text.
  Row(
    modifier = Modifier
      .padding(top = 35.dp, bottom = 25.dp)
      .fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.Top
  ) {
    // The app_version resource is used as a format pattern, so it needs a placeholder such as %s,
    // or the version is left out.
    Text(
      text = stringResource(R.string.app_version).format(version),
      style = MaterialTheme.typography.body2,
      color = SnyDarkGray
    )
  }
}
