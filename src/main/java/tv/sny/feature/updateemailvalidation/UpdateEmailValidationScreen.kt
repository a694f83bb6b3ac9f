/*
 * Shows the update-email code-entry screen: it gets both view models from Hilt, collects the
 * validation state and passes state, view model and email to the content composable, then logs an
 * analytics event for entering the code.
 */
package tv.sny.feature.updateemailvalidation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.updateemailvalidation.ui.UpdateEmailValidationContent

@Composable
fun UpdateEmailValidationScreen(email: String = "") {
    val viewModel = hiltViewModel<UpdateEmailValidationViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    // The delegate reads the StateFlow value, so each new state recomposes this screen.
    val state by viewModel.state.collectAsState()
    UpdateEmailValidationContent(state = state, viewModel = viewModel, email = email)
    // Keyed on Unit, so recomposition does not resend the event; it fires again only after the
    // screen leaves composition and returns.
    LaunchedEffect(key1 = Unit) {
        analyticsViewModel.onIntent(AccountViewIntent.UpdateEmailValidationEnterCode)
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun UpdateEmailValidationScreenPreview() {
    SNYTheme {
        UpdateEmailValidationScreen(email = "user@mail.example")
    }
}
