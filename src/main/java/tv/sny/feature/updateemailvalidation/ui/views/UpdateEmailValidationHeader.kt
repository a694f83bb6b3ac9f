/*
 * Shows the email-update validation screen's title and description by passing their string
 * resources to the shared onboarding header, along with the caller's modifier.
 */
package tv.sny.feature.updateemailvalidation.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import tv.sny.design.R
import tv.sny.design.components.OnboardingHeader

@Composable
fun UpdateEmailValidationHeader(modifier: Modifier = Modifier) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(id = R.string.update_email_validation_title),
        description = stringResource(id = R.string.update_email_validation_description)
    )
}
