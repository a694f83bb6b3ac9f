/*
 * Shows the sign-in title and description through the shared onboarding header, with both read
 * from string resources, plus a themed preview.
 */
package tv.sny.feature.signin.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.R
import tv.sny.design.components.OnboardingHeader
import tv.sny.design.theme.SNYTheme

@Composable
fun SignInHeader(modifier: Modifier = Modifier) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = R.string.sign_in_title),
        description = stringResource(id = R.string.sign_in_description)
    )
}

@Preview
@Composable
fun SignInHeaderPreview() {
    // The theme wrapper makes the preview render with the app's colors and type.
    SNYTheme {
        SignInHeader()
    }
}
