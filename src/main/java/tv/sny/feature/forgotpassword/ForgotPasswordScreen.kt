/*
 * Hosts the forgot-password screen. It gets the screen view model and an analytics view model from
 * Hilt and renders ForgotPasswordContent from the collected state. It also logs one analytics
 * event when the screen enters composition.
 */
package tv.sny.feature.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.forgotpassword.ui.ForgotPasswordContent

@Composable
fun ForgotPasswordScreen(modifier: Modifier = Modifier, email: String = "") {
    val viewModel: ForgotPasswordViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    // Reading state.value below means each new state emission recomposes the content.
    val state = viewModel.state.collectAsState()
    ForgotPasswordContent(
        email,
        state.value,
        viewModel,
        modifier
    )
    // Keyed on Unit, this runs once per entry into composition, so state-driven recompositions
    // never log the event again.
    LaunchedEffect(Unit){
        analyticsViewModel.onIntent(
            AccountViewIntent.ForgotPassword
        )
    }
}

@Preview
@Composable
fun ForgotPasswordScreenPreview() {
    SNYTheme {
        ForgotPasswordScreen()
    }
}
