/*
 * Shows a screen for changing the account email. It keeps the typed address in saved state and
 * passes it, the current view state and any failure error to a layout with a header above a body.
 * On submit it logs an analytics event, then sends an update intent with the address to the view
 * model. A spinner covers the form while loading, and an effect keyed on the state logs success.
 */
package tv.sny.feature.updateemail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.analytics.viewmodel.EventAccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.design.utils.ValidationParameters
import tv.sny.domain.user.usecases.UpdateEmailError
import tv.sny.feature.updateemail.UpdateEmailViewIntent
import tv.sny.feature.updateemail.UpdateEmailViewModel
import tv.sny.feature.updateemail.UpdateEmailViewState
import tv.sny.feature.updateemail.data.UpdateEmailValidationParameters

@Composable
fun UpdateEmailContent(
    state: UpdateEmailViewState,
    viewModel: UpdateEmailViewModel,
    analyticsViewModel: FirebaseAnalyticsViewModel,
) {
    // Starts empty and survives configuration changes along with the success flag.
    val email = rememberSaveable { mutableStateOf("") }
    // Keyed on the state holder, so the same setter lambda is reused across recompositions.
    val onEmailChanged = remember(email) { { newEmail: String -> email.value = newEmail } }
    // Survives configuration changes so the success event is sent once per Success state.
    val successSent = rememberSaveable { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        // The error is only passed when the state is Failed; every other state gives null.
        UpdateEmailUI(
            state, UpdateEmailValidationParameters(ValidationParameters(email.value, onEmailChanged)),
            if (state is UpdateEmailViewState.Failed) state.error else null
        ) {
            // The submit event is logged on each tap, before the update intent is sent.
            analyticsViewModel.onIntent(EventAccountViewIntent.UpdateEmailSubmit)
            viewModel.onIntent(UpdateEmailViewIntent.Update(email.value))
        }
        if (state is UpdateEmailViewState.Loading) {
            // Drawn after the form inside the Box, so it sits on top of it.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        LaunchedEffect(state) {
            if (state is UpdateEmailViewState.Success) {
                // Runs in an effect keyed on the state and guarded by a saved flag, so it is sent
                // once while the state stays Success.
                if (!successSent.value) {
                    successSent.value = true
                    analyticsViewModel.onIntent(EventAccountViewIntent.UpdateEmailSuccess)
                }
            } else {
                // Cleared on any non-Success state, so a later Success sends the event again.
                successSent.value = false
            }
        }
    }
}

@Composable
fun UpdateEmailUI(
    state: UpdateEmailViewState,
    parameters: UpdateEmailValidationParameters,
    error: UpdateEmailError? = null,
    onUpdateEmailClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        UpdateEmailHeader()
        UpdateEmailBody(
            state, parameters, error, onUpdateEmailClick
        )
    }
}
