/*
 * Composable entry point for sign-up that obtains both view models from Hilt, renders the
 * collected state through SignUpContent, and fires one-time startup intents.
 */
package tv.sny.feature.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.feature.signup.ui.SignUpContent

@Composable
fun SignUpScreen(modifier: Modifier = Modifier) {
    val viewModel: SignUpViewModel = hiltViewModel()
    val firebaseAnalyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()

    val state: SignUpViewState by viewModel.state.collectAsState()

    SignUpContent(state, viewModel, firebaseAnalyticsViewModel, modifier)
    // Keyed on Unit, so the analytics sign-up event and the onboarding check run once when the
    // screen enters composition, not again on each recomposition.
    LaunchedEffect(Unit,) {
        firebaseAnalyticsViewModel.onIntent(AccountViewIntent.AccountSignUp)
        viewModel.onIntent(SignUpViewIntent.CheckIsOnboarding)
    }

}
