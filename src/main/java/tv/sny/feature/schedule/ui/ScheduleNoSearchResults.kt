/*
 * Shows the empty state for a schedule search with no results: a tinted image, an uppercase title
 * and a centred description, stacked in the middle of the available space. The preview function
 * wraps that screen in the app theme, taking its drawable from a preview parameter provider.
 */
package tv.sny.feature.schedule.ui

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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.schedule.provider.PreviewDrawableProvider

@Composable
fun ScheduleNoSearchResults(
    drawableId: Int
) {
    // Read once so the image tint and the title colour always match the theme's primary colour.
    val defaultColor = MaterialTheme.colors.primary

    Column(
        Modifier
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable's own colours are replaced by the tint.
        Image(
            painterResource(drawableId),
            contentDescription = "no content sport",
            colorFilter = ColorFilter.tint(defaultColor)
        )

        Text(
            stringResource(R.string.schedule_search_no_results_title).uppercase(),
            modifier = Modifier.padding(top = 20.dp),
            color = defaultColor,
            style = MaterialTheme.typography.h6,
        )

        // Uses the default text colour. The centred alignment only shows once the description
        // wraps onto several lines.
        Text(
            stringResource(R.string.schedule_search_no_results_description),
            modifier = Modifier.padding(top = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ScheduleNoSearchResultsPreview(
    @PreviewParameter(PreviewDrawableProvider::class) drawable: Int
) {
    // The theme wrapper supplies the MaterialTheme colours and typography that the screen reads.
    SNYTheme {
        ScheduleNoSearchResults(drawable)
    }
}
