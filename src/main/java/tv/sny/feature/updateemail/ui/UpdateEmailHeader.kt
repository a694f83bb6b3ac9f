/*
 * Draws the update-email screen's header, a full-width onboarding header with title and subtitle
 * from string resources, and a themed preview of it.
 */
package tv.sny.feature.updateemail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.design.components.OnboardingHeader
import tv.sny.design.theme.SNYTheme

@Composable
fun UpdateEmailHeader() {
    // Padding is start, top, end, bottom, so the header gets 16dp on three sides and none below.
    OnboardingHeader(
        title = stringResource(id = R.string.update_email_title),
        description = stringResource(id = R.string.update_email_sub_title),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 0.dp)
    )
}

@Preview(showBackground = true, backgroundColor = 0x000000)
@Composable
private fun Preview() {
    SNYTheme {
        UpdateEmailHeader()
    }
}
