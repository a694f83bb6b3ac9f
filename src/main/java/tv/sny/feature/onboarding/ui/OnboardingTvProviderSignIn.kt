/*
 * Builds the full-screen onboarding page for signing in with a TV provider. A Column splits the
 * height between a cropped image on top and a block of title, description and button below. A
 * top-edge gradient is then drawn over that Column. The composable holds no state. A button press
 * goes straight to the caller's onClick, and the preview renders the screen inside SNYTheme with
 * the default no-op click.
 */
package tv.sny.feature.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tv.sny.design.components.buttons.SnyButton
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.onboarding.R
import java.util.Locale

/**
 * Onboarding screen for signing in with a TV provider.
 *
 * @param onClick will be triggered after user clicks the sign-in button.
 */
@Composable
fun OnboardingTvProviderSignIn(onClick: () -> Unit = {}) {
    // Read once and used twice: for the title colour and for the gradient's opaque end, so both
    // follow the same theme primary.
    val colors = MaterialTheme.colors
    // Box stacks its children in order, so the gradient Box declared after this Column is drawn on
    // top of the image rather than pushing it down.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column {
            // The weights split the Column's height in proportion; on a 1000px-tall screen the
            // image gets 600px and the text block 400px. Crop scales the drawable to fill that
            // area and clips any overflow.
            Image(
                painter = painterResource(R.drawable.onboarding_tvprovider),
                contentDescription = stringResource(R.string.onboarding_tv_provider_sign_in_content_description),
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
                // Locale.ROOT makes the uppercasing independent of the device language, so
                // locale-specific case rules do not change the title.
                Text(
                    text = stringResource(R.string.onboarding_tv_provider_sign_in_title).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.h6,
                    color = colors.primary
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.onboarding_tv_provider_sign_in_description),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = MaterialTheme.typography.subtitle1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(25.dp))
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The caller's lambda is passed through unchanged; with the default argument,
                    // a press does nothing.
                    SnyButton(
                        labelText = stringResource(R.string.onboarding_tv_provider_sign_in_button_label),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onClick
                    )
                }
            }
        }
        // Gradient fading from the primary color at the top edge
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colors.primary,
                            Color.Transparent
                        )
                    )
                )
                .height(70.dp)
        )
    }
}

/**
 * Calls the screen with its default no-op onClick, wrapped in SNYTheme.
 */
@Composable
fun OnboardingTvProviderSignInPreview() {
    SNYTheme {
        OnboardingTvProviderSignIn()
    }
}

/**
 * Only the ratio of the two weights matters; they sum to 1.0, which gives a 60/40 split of the
 * Column's height.
 */
private const val IMAGE_WEIGHT = 0.6f
private const val BOTTOM_CONTENT_WEIGHT = 0.4f
