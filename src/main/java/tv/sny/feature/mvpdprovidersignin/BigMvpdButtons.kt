/*
 * Renders a fixed grid of large provider sign-in buttons, two per row across four rows.
 * BigMvpdButtons names the provider ids for each row, MvpdRow looks up each id in the supplied
 * list, and ButtonBox draws either that provider's button or a not-available placeholder. The same
 * onIntent callback is passed unchanged down to every button.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import tv.sny.data.mvpd.Mvpd
import tv.sny.design.R
import tv.sny.design.theme.SnyLightGray

/**
 * Both boxes in a row get this same weight, so they split the width left after the 16 dp spacer
 * evenly.
 */
private const val PROVIDER_BUTTON_WEIGHT = .5f

@Composable
fun BigMvpdButtons(
    modifier: Modifier,
    mvpds: List<Mvpd>,
    onIntent: (MvpdProviderViewIntent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MvpdRow(
            firstProviderName = "DTV",
            secondProviderName = "Cablevision",
            providers = mvpds,
            onIntent = onIntent,
        )

        Spacer(modifier = Modifier.height(16.dp))

        MvpdRow(
            firstProviderName = "Spectrum",
            secondProviderName = "Verizon",
            providers = mvpds,
            onIntent = onIntent,
        )

        Spacer(modifier = Modifier.height(16.dp))

        MvpdRow(
            firstProviderName = "ATTOTT",
            secondProviderName = "Fubo",
            providers = mvpds,
            onIntent = onIntent,
        )

        Spacer(modifier = Modifier.height(16.dp))

        MvpdRow(
            firstProviderName = "Hulu",
            secondProviderName = "YouTubeTV",
            providers = mvpds,
            onIntent = onIntent,
        )

        // This spacer also leaves a 16 dp gap below the last row.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun MvpdRow(
    firstProviderName: String,
    secondProviderName: String,
    providers: List<Mvpd>,
    onIntent: (MvpdProviderViewIntent) -> Unit = {},
) {
    // The match ignores case, so an id of "spectrum" still matches "Spectrum". If several entries
    // match, the earliest wins. If none matches, the result is null and the placeholder is shown.
    val first = providers.firstOrNull { it.id.contentEquals(firstProviderName, ignoreCase = true) }
    val second = providers.firstOrNull { it.id.contentEquals(secondProviderName, ignoreCase = true) }
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ButtonBox(mvpd = first, onIntent = onIntent)
        Spacer(modifier = Modifier.width(16.dp))
        ButtonBox(mvpd = second, onIntent = onIntent)
    }
}

/**
 * This is a RowScope extension because weight is only available inside a Row.
 */
@Composable
private fun RowScope.ButtonBox(
    mvpd: Mvpd?,
    onIntent: (MvpdProviderViewIntent) -> Unit,
) {
    // Clipping comes before background so the gray fill gets the rounded corners.
    val modifier =
        Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(SnyLightGray)
            .weight(PROVIDER_BUTTON_WEIGHT)
            .height(96.dp)
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (mvpd != null) {
            MvpdButton(mvpd = mvpd, onIntent = onIntent)
        } else {
            // The placeholder keeps the same fixed-size box, so a missing provider leaves the grid
            // evenly laid out.
            Text(
                text = stringResource(id = R.string.provider_not_available),
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
