/*
 * Composable screen for updating an email. It takes the Hilt-provided UpdateEmailViewModel and
 * FirebaseAnalyticsViewModel and collects the view model's state as Compose state, so
 * UpdateEmailContent recomposes on each change; both view models are passed down. A LaunchedEffect
 * keyed on Unit sends the UpdateEmail analytics intent once each time the screen enters
 * composition.
 */
package tv.sny.feature.updateemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.updateemail.ui.UpdateEmailContent

@Composable
fun UpdateEmailScreen() {
    val viewModel = hiltViewModel<UpdateEmailViewModel>()
    val firebaseAnalyticsViewModel = hiltViewModel<FirebaseAnalyticsViewModel>()
    val state by viewModel.state.collectAsState()

    UpdateEmailContent(
        state = state,
        viewModel = viewModel,
        analyticsViewModel = firebaseAnalyticsViewModel
    )

    LaunchedEffect(Unit) {
        firebaseAnalyticsViewModel.onIntent(AccountViewIntent.UpdateEmail)
    }
}

@Preview
@Composable
fun UpdateEmailScreenPreview() {
    SNYTheme {
        UpdateEmailScreen()
    }
}
