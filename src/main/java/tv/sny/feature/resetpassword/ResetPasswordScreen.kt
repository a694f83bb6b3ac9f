/*
 * Hosts the reset-password screen. It gets both view models from Hilt, collects the reset view
 * model's state, and hands the email, the state and both view models to the content composable.
 * The reset-password analytics intent is sent once, when the screen enters composition, and not on
 * recomposition.
 */
package tv.sny.feature.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.resetpassword.ui.ResetPasswordContent

@Composable
fun ResetPasswordScreen(
    email: String,
    modifier: Modifier = Modifier,
) {
    val viewModel: ResetPasswordViewModel = hiltViewModel()
    val analyticsViewModel: FirebaseAnalyticsViewModel = hiltViewModel()
    val state: ResetPasswordViewState by viewModel.state.collectAsState()
    ResetPasswordContent(
        email = email,
        state = state,
        viewModel = viewModel,
        analyticsViewModel = analyticsViewModel,
        modifier = modifier
    )
    LaunchedEffect(Unit) { analyticsViewModel.onIntent(AccountViewIntent.ResetPassword) }
}

@Composable
fun ResetPasswordViewPreview() {
    SNYTheme {
        // ResetPasswordScreen gets its view models through hiltViewModel, so this preview does
        // too.
        ResetPasswordScreen("jane.sample@mail.example")
    }
}
