/*
 * Renders the forgot-password screen from a view state. ForgotPasswordContent keeps the typed
 * email, builds the form parameters and error list from the state, and turns a click into a
 * ForgotPasswordClicked intent on the view model. Below the form it adds a snackbar when a failure
 * holds an Unknown error, or a spinner while loading. ForgotPasswordUI only lays out the header
 * and body.
 */
package tv.sny.feature.forgotpassword.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.design.utils.ValidationParameters
import tv.sny.domain.user.usecases.ForgotPasswordError
import tv.sny.feature.forgotpassword.ForgotPasswordViewIntent
import tv.sny.feature.forgotpassword.ForgotPasswordViewModel
import tv.sny.feature.forgotpassword.ForgotPasswordViewState
import tv.sny.feature.forgotpassword.ui.views.ForgotPasswordBody
import tv.sny.feature.forgotpassword.ui.views.ForgotPasswordHeader

@Composable
fun ForgotPasswordContent(
    receivedEmail: String,
    state: ForgotPasswordViewState,
    viewModel: ForgotPasswordViewModel,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps edits across recomposition and configuration change, so receivedEmail
    // seeds the field only on first composition and later changes to that argument are ignored.
    val email = rememberSaveable {
        mutableStateOf(receivedEmail)
    }

    val snackbarHostState = remember { mutableStateOf(SnackbarHostState()) }

    Column(modifier.fillMaxSize()) {
        ForgotPasswordUI(
            parameters = ForgotPasswordParameters(
                email = ValidationParameters(
                    value = email.value,
                    onValueChange = {
                        email.value = it
                    }
                ),
            ),
            errors = if (state is ForgotPasswordViewState.Failed) {
                // Errors are passed down only in the Failed state.
                state.error
            } else {
                // Any other state clears the shown errors, so old failures vanish once a new
                // request starts loading.
                emptyList()
            },
            onForgotPasswordClicked = {
                viewModel.onIntent(
                    ForgotPasswordViewIntent.ForgotPasswordClicked(email.value)
                )
            }
        )
        if (state is ForgotPasswordViewState.Failed) {
            if (state.error.any { it is ForgotPasswordError.Unknown }) {
                // Keyed on Unit, the effect runs once each time this branch enters composition, so
                // a later Failed state with an Unknown error shows the snackbar again.
                LaunchedEffect(Unit) {
                    // showSnackbar suspends until the snackbar is dismissed or its short duration
                    // ends.
                    snackbarHostState.value.showSnackbar(
                        "",
                        duration = SnackbarDuration.Short
                    )
                }
                // The host sits after the form in the column, so the snackbar appears below it.
                SnackbarHost(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    hostState = snackbarHostState.value,
                    snackbar = { Snackbar(snackbarData = it) },
                )
            }
        } else if (state is ForgotPasswordViewState.Loading) {
            // During Loading a centered spinner is added below the form; other states add nothing.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(15.dp),
            )
        } else {
        }
    }
}



@Composable
fun ForgotPasswordUI(
    parameters: ForgotPasswordParameters,
    errors: List<ForgotPasswordError> = emptyList(),
    onForgotPasswordClicked: () -> Unit,
) {

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        ForgotPasswordHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        )
        // The body gets the same error list and click callback that ForgotPasswordContent built.
        ForgotPasswordBody(
            parameters = parameters,
            errors = errors,
            onForgotPasswordClicked = onForgotPasswordClicked,
        )
    }
}
