/*
 * Renders the screen where the user types a code sent to their email and turns their actions into
 * view-model intents. UpdateEmailValidationContent keeps the typed code in saved state and reads
 * the current view state. It passes both into the stateless UpdateEmailValidationUI, which lays
 * out the header, body and footer. Confirm and resend clicks become intents that carry the email
 * and, for confirm, the current code. Loading adds a spinner, and a resend success shows a toast
 * and then asks for the initial state.
 */
package tv.sny.feature.updateemailvalidation.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.design.utils.ValidationParameters
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewIntent
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewModel
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewState
import tv.sny.feature.updateemailvalidation.data.UpdateEmailValidationParameters
import tv.sny.feature.updateemailvalidation.ui.views.UpdateEmailValidationBody
import tv.sny.feature.updateemailvalidation.ui.views.UpdateEmailValidationFooter
import tv.sny.feature.updateemailvalidation.ui.views.UpdateEmailValidationHeader

@Composable
fun UpdateEmailValidationContent(
    state: UpdateEmailValidationViewState,
    viewModel: UpdateEmailValidationViewModel,
    email: String = "",
) {

    // rememberSaveable keeps the typed code across recompositions and configuration changes such
    // as rotation. It starts empty.
    var code by rememberSaveable { mutableStateOf("") }
    // Rebuilt on each recomposition with the latest code. onValueChange writes back into the
    // state, which triggers the next recomposition.
    val parameters = ValidationParameters(
        value = code,
        onValueChange = { code = it },
    )

    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        // Errors are forwarded only while the state is Failed. Any other state passes an empty
        // list, so earlier errors disappear once the state changes.
        UpdateEmailValidationUI(
            parameters = UpdateEmailValidationParameters(code = parameters),
            errors = if (state is UpdateEmailValidationViewState.Failed) state.error else listOf(),
            onUpdateEmailValidationClicked = {
                viewModel.onIntent(
                    UpdateEmailValidationViewIntent.UpdateEmailValidationClicked(
                        email,
                        code,
                    ),
                )
            },
            onResendActivationCodeClicked = {
                viewModel.onIntent(
                    UpdateEmailValidationViewIntent.ResendUpdateEmailCodeClicked(
                        email = email,
                    ),
                )
            },
        )

        // Shown under the form, centred, for as long as the state stays Loading.
        if (state is UpdateEmailValidationViewState.Loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(15.dp),
            )
        }

        if (state is UpdateEmailValidationViewState.ResendUpdateEmailCodeSuccess) {
            val context = LocalContext.current
            Toast.makeText(
                context,
                stringResource(id = R.string.activation_code_has_been_sent),
                Toast.LENGTH_SHORT,
            ).show()
            // Moving the state off ResendUpdateEmailCodeSuccess stops later recompositions from
            // showing the same toast again.
            viewModel.onIntent(UpdateEmailValidationViewIntent.ResetInitialState)
        }
    }
}


/**
 * Holds no state of its own, so the caller supplies every value and callback. Errors default to an
 * empty list when omitted.
 */
@Composable
fun UpdateEmailValidationUI(
    parameters: UpdateEmailValidationParameters,
    errors: List<Any> = listOf(),
    onUpdateEmailValidationClicked: () -> Unit,
    onResendActivationCodeClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        UpdateEmailValidationHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                ),
        )

        // The body gets the code field, the errors and the confirm callback. Resending is handled
        // only by the footer below.
        UpdateEmailValidationBody(
            parameters = parameters,
            errors = errors,
            onUpdateEmailValidationClicked = onUpdateEmailValidationClicked,
        )

        UpdateEmailValidationFooter(
            modifier = Modifier
                .padding(top = 20.dp)
                .align(Alignment.CenterHorizontally),
            onResendActivationCodeClicked = onResendActivationCodeClicked,
        )
    }
}
