/*
 * Shows the sign-in screen. It gets the sign-in and analytics view models from Hilt, collects the
 * sign-in state and passes everything to SignInContent, which renders it. On first entry it logs
 * the sign-in view and asks the store whether onboarding applies.
 */
package tv.sny.feature.signin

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
import tv.sny.feature.signin.ui.SignInContent

@Composable
fun SignInScreen(
    modifier: Modifier = Modifier,
    shouldPopOnResult: Boolean = false,
) {
    // hiltViewModel keeps the same instance across recompositions while the owner lives.
    val viewModel = hiltViewModel<SignInViewModel>()
    val analyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()

    // Recomposes the content each time the store emits a new view state.
    val signInViewState by viewModel.state.collectAsState()

    SignInContent(
        signInViewState,
        viewModel,
        analyticsViewModel,
        shouldPopOnResult,
        modifier
    )

    // Runs once when the screen enters composition
    LaunchedEffect(Unit) {
        // The key Unit never changes, so these intents are sent only on first composition, not on
        // every recomposition.
        analyticsViewModel.onIntent(AccountViewIntent.AccountSignIn)
        viewModel.onIntent(SignInViewIntent.CheckIsOnboarding)
    }
}

@Preview(name = "Default")
@Composable
fun SignInViewPreview() {
    SNYTheme {
        SignInScreen()
    }
}
