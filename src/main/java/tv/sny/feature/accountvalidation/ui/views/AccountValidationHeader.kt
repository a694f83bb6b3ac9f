/*
 * Passes the account-validation title and description strings to the shared onboarding header and
 * adds a design-time preview of it.
 */
package tv.sny.feature.accountvalidation.ui.views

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

@Composable
internal fun AccountValidationHeader(
    modifier: Modifier = Modifier
) {
    OnboardingHeader(
        modifier = modifier,
        title = stringResource(R.string.account_validation_title),
        description = stringResource(R.string.account_validation_description)
    )
}

/**
 * The preview wraps the header in SNYTheme so themed colours and typography resolve, and it uses
 * full width with 16dp padding.
 */
@Preview
@Composable
internal fun AccountValidationHeaderPreview() {
    SNYTheme {
        AccountValidationHeader(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp))
    }
}
