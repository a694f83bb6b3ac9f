/*
 * Composable for the account validation step. It gets the validation and Firebase analytics view
 * models from Hilt, collects the validation state, and passes it to AccountValidationContent with
 * the view model, email and password. It also reports sign-up code entry to analytics.
 */
package tv.sny.feature.accountvalidation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.accountvalidation.ui.AccountValidationContent

@Composable
fun AccountValidationScreen(
    modifier: Modifier = Modifier,
    email: String = "",
    password: String = ""
) {
    val accountValidationViewModel: AccountValidationViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    // Recomposes the screen each time the view model's StateFlow emits a new state.
    val state by accountValidationViewModel.state.collectAsState()

    AccountValidationContent(
        state = state,
        viewModel = accountValidationViewModel,
        modifier = modifier,
        email = email,
        password = password
    )

    // Keyed on Unit, so it runs once on entering composition and state changes never resend the
    // event.
    LaunchedEffect(Unit) {
        analyticsViewModel.onIntent(AccountViewIntent.AccountSignUpEnterCode)
    }
}

@Preview
@Composable
fun AccountValidationViewPreview() {
    SNYTheme {
    }
}
