/*
 * Shows the reset password screen's title and description through the shared onboarding header,
 * with a preview that draws it inside the app theme.
 */
package tv.sny.feature.resetpassword.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import tv.sny.design.R
import tv.sny.design.components.OnboardingHeader
import tv.sny.design.theme.SNYTheme

@Composable
fun ResetPasswordHeader(modifier: Modifier = Modifier) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(R.string.reset_password_title),
        description = stringResource(R.string.reset_password_description)
    )
}

/**
 * The preview uses the default Modifier, so no caller sizing applies.
 */
@Preview
@Composable
fun ResetPasswordHeaderPreview() = SNYTheme { ResetPasswordHeader() }
