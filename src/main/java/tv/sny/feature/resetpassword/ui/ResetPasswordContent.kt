/*
 * Renders the reset-password screen. ResetPasswordContent keeps the code and both password fields
 * in saveable state and wraps them as ResetPasswordParameters. It passes them, with the current
 * errors and two callbacks, to ResetPasswordUI, which lays out header, body and footer in one
 * column. Submitting logs an analytics intent and then sends the field values to the view model,
 * while resending sends the email. While the state is Loading, a spinner is drawn over the form.
 */
package tv.sny.feature.resetpassword.ui

import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.analytics.viewmodel.EventAccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.utils.ValidationParameters
import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.feature.resetpassword.ResetPasswordViewIntent
import tv.sny.feature.resetpassword.ResetPasswordViewModel
import tv.sny.feature.resetpassword.ResetPasswordViewState
import tv.sny.feature.resetpassword.data.ResetPasswordParameters
import tv.sny.feature.resetpassword.ui.views.ResetPasswordBody
import tv.sny.feature.resetpassword.ui.views.ResetPasswordFooter
import tv.sny.feature.resetpassword.ui.views.ResetPasswordHeader

@Composable
fun ResetPasswordContent(
    email: String,
    state: ResetPasswordViewState,
    viewModel: ResetPasswordViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps typed text across recreation of the screen; all three fields start as
    // empty strings.
    var code by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var reenterPassword by rememberSaveable { mutableStateOf("") }

    Box(modifier.fillMaxSize()) {
        // Rebuilt on each recomposition, so every ValidationParameters holds the current value
        // plus a setter that writes back into the saveable variables above.
        val resetPasswordParams = ResetPasswordParameters(
            code = ValidationParameters(code, { code = it }),
            password = ValidationParameters(password, { password = it }),
            reenterPassword = ValidationParameters(reenterPassword, { reenterPassword = it })
        )

        // Only a Failed state supplies errors; Loading or any other state passes an empty list.
        // The submit lambda reads password, reenterPassword and code when clicked and logs
        // analytics before the view-model intent. The resend lambda ignores its Int argument.
        ResetPasswordUI(
            parameters = resetPasswordParams,
            errors = (state as? ResetPasswordViewState.Failed)?.error ?: emptyList(),
            onResetPasswordClicked = {
                analyticsViewModel.onIntent(EventAccountViewIntent.ResetPasswordSubmitClick)
                viewModel.onIntent(
                    ResetPasswordViewIntent.ResetPasswordClicked(
                        password,
                        reenterPassword,
                        code
                    )
                )
            },
            onResendSecurityCodeClick = {
                viewModel.onIntent(ResetPasswordViewIntent.ResendSecurityCode(email))
            }
        )

        // Declared after ResetPasswordUI inside the Box, so the centered spinner is drawn on top
        // of the still-composed form.
        if (state is ResetPasswordViewState.Loading) {
            CircularProgressIndicator(
                Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
fun ResetPasswordUI(
    parameters: ResetPasswordParameters,
    errors: List<ResetPasswordError> = emptyList(),
    onResetPasswordClicked: () -> Unit,
    onResendSecurityCodeClick: (message: Int) -> Unit
) {
    // Providing null turns off the overscroll effect for everything composed inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            ResetPasswordHeader(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
            ResetPasswordBody(
                parameters,
                errors,
                onResetPasswordClicked = onResetPasswordClicked
            )
            // The footer gets onResendSecurityCodeClick unchanged, so the footer decides which Int
            // it passes when clicked.
            ResetPasswordFooter(
                Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                onClick = onResendSecurityCodeClick
            )
        }
    }
}
