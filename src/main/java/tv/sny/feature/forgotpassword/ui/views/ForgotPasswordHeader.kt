/*
 * Shows the forgot-password title and description through the shared onboarding header, with a
 * themed preview.
 */
package tv.sny.feature.forgotpassword.ui.views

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

/**
 * The modifier is passed straight to the header, so callers set its width and padding.
 */
@Composable
fun ForgotPasswordHeader(
    modifier: Modifier = Modifier
) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(R.string.forgot_password_title),
        description = stringResource(R.string.forgot_password_description)
    )
}

/**
 * Previews the header inside the app theme at full width with 16 dp padding.
 */
@Preview
@Composable
fun ForgotPasswordHeaderPreview() {
    SNYTheme {
        ForgotPasswordHeader(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
