/*
 * Shows the sign-up title and description through the shared onboarding header.
 */
package tv.sny.feature.signup.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tv.sny.design.R
import tv.sny.design.components.OnboardingHeader

@Composable
fun SignUpHeader(modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through, so spacing and sizing are set wherever the
    // header is placed.
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = R.string.sign_up_title),
        description = stringResource(id = R.string.sign_up_description),
    )
}
