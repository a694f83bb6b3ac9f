/*
 * Renders an onboarding heading as a title, upper-cased in light blue with the h6 style, above a
 * black body1 description; both texts fill the width and center their lines.
 */
package tv.sny.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import tv.sny.design.theme.SnyBlack
import tv.sny.design.theme.SnyLightBlue

@Composable
fun OnboardingHeader(modifier: Modifier = Modifier, title: String, description: String) {
    // The caller's modifier applies only to this Column; each Text starts from a fresh Modifier.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        Text(
            text = title.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            color = SnyLightBlue,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        // The 10 dp top padding is the only gap between title and description.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            color = SnyBlack,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
