/*
 * Lays out a full-width onboarding screen that asks for location access. A cropped illustration
 * fills the upper share of a column, with a title and the permission requirement content below it,
 * and a 70dp gradient strip is painted over the top edge. A remembered flag lets the callback
 * given to the permission requirement reach onClick at most once while the screen stays in
 * composition.
 */
package tv.sny.feature.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SNYTheme
import tv.sny.design.utils.LocationPermissionsRequirement
import tv.sny.feature.onboarding.R

/**
 * Represents the percentage of the screen that should be dedicated to the bottom part of it
 */
private const val BOTTOM_CONTENT_WEIGHT = 0.4f

/**
 * Represents the percentage of the screen that should be dedicated to the image part of it
 */
private const val IMAGE_WEIGHT = 0.6f

/**
 * An onboarding screen for the case where we need to ask location permission.
 *
 * @param onClick A callback invoked once, the first time the location permission requirement
 * renders its content.
 */
@Composable
fun OnboardingLocation(
    onClick: () -> Unit = {}
) {
    val colors = MaterialTheme.colors
    // Held with remember, so it survives recompositions but resets if the screen leaves
    // composition and comes back; it alone gates the single call to onClick.
    var hasScrolled by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Weighted 0.6 against the bottom column's 0.4, so the image takes three fifths of the
            // height the column splits (with 1000px to share, 600px go here and 400px below). Crop
            // fills that box and may cut the picture's edges.
            Image(
                painter = painterResource(id = R.drawable.onboarding_locationservices),
                contentDescription = stringResource(id = R.string.onboarding_location_content_description),
                modifier = Modifier
                    .weight(IMAGE_WEIGHT)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.weight(BOTTOM_CONTENT_WEIGHT),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(id = R.string.onboarding_location_title).uppercase(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.primary,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each time this lambda runs, onClick fires only while the flag is still
                    // false, and the flag is then set, so later calls do nothing.
                    LocationPermissionsRequirement {
                        if (!hasScrolled) {
                            onClick()
                            hasScrolled = true
                        }
                    }
                }
            }
        }

        // Declared after the column, so the Box draws it on top: a 70dp strip fading from the
        // theme's primary colour to transparent over the image.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(colors.primary, Color.Transparent))
                )
                .height(70.dp)
        )
    }
}

/**
 * Uses the default no-op onClick inside SNYTheme, so the MaterialTheme colours and typography read
 * above come from the app theme.
 */
@Preview(showSystemUi = true)
@Composable
fun OnboardingLocationPreview() {
    SNYTheme {
        OnboardingLocation()
    }
}
