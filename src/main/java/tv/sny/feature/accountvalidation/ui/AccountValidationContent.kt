/*
 * Builds the account validation screen in Compose: a form that collects a validation code and
 * sends view-model intents to validate the account or resend the sign-up code.
 * AccountValidationContent keeps the typed code in saveable local state and turns the view state
 * into error lists, a loading spinner and a toast. It passes values and callbacks down to the
 * stateless AccountValidationUI, which lays out the header, body and footer views.
 */
package tv.sny.feature.accountvalidation.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.sny.design.R
import tv.sny.design.utils.ValidationParameters
import tv.sny.feature.accountvalidation.AccountValidationViewIntent
import tv.sny.feature.accountvalidation.AccountValidationViewModel
import tv.sny.feature.accountvalidation.AccountValidationViewState
import tv.sny.feature.accountvalidation.data.AccountValidationParameters
import tv.sny.feature.accountvalidation.ui.views.AccountValidationBody
import tv.sny.feature.accountvalidation.ui.views.AccountValidationFooter
import tv.sny.feature.accountvalidation.ui.views.AccountValidationHeader

/**
 * The email and password arrive from the caller and go unchanged into the intents, so with the
 * defaults both intents carry empty strings.
 */
@Composable
fun AccountValidationContent(
    state: AccountValidationViewState,
    viewModel: AccountValidationViewModel,
    modifier: Modifier = Modifier,
    email: String = "",
    password: String = ""
) {
    // The typed code lives here rather than in the view model, and rememberSaveable keeps it
    // across configuration changes and process recreation.
    val codeValue = rememberSaveable { mutableStateOf("") }
    with(modifier.fillMaxSize()) {
        Column(
            modifier = this,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the Failed state supplies errors; every other state, Loading included, passes
            // an empty list, so earlier errors vanish once the state changes.
            AccountValidationUI(
                errors = if (state is AccountValidationViewState.Failed) state.error else listOf(),
                parameters = AccountValidationParameters(
                    code = ValidationParameters(
                            value = codeValue.value,
                            onValueChange = remember(codeValue) {
                                {
                                    codeValue.value = it
                                }
                            }
                    )
                ),
                onAccountValidationClicked = {
                    viewModel.onIntent(AccountValidationViewIntent.AccountValidationClicked(
                        email, password, codeValue.value
                        )
                    )
                },
                onResendActivationCodeClicked =  {
                    viewModel.onIntent(
                        AccountValidationViewIntent.ResendSignUpCodeClicked(
                            email
                        )
                    )
                }
            )

            // The spinner sits below the form, which stays on screen and clickable while loading.
            if (state is AccountValidationViewState.Loading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(15.dp)
                )
            }

            // The toast and the ResetInitialState intent both run during composition, so they
            // happen again on each recomposition while the state is still ResendSignUpCodeSuccess.
            if (state is AccountValidationViewState.ResendSignUpCodeSuccess) {
                val context = LocalContext.current
                Toast.makeText(context, stringResource(R.string.activation_code_has_been_sent), Toast.LENGTH_SHORT).show()
                viewModel.onIntent(AccountValidationViewIntent.ResetInitialState)
            }

        }
    }



}

/**
 * Holds no state of its own: the code value, errors and both click handlers all come from the
 * caller.
 */
@Composable
fun AccountValidationUI(
    parameters: AccountValidationParameters,
    errors: List<Any> = listOf(),
    onAccountValidationClicked: () -> Unit,
    onResendActivationCodeClicked: () -> Unit,
) {
    // Inside with, this is the padded full-width modifier, which then becomes the Column's
    // modifier.
    with(Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        Column(
                modifier = this,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AccountValidationHeader(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp))
            // The body gets the code field parameters and the errors, and triggers validation.
            AccountValidationBody(
                    parameters = parameters,
                    errors = errors,
                    onAccountValidationClicked = onAccountValidationClicked,
            )
            // The footer is centred horizontally and placed 20dp below the body, and its click
            // only requests a resend of the code.
            AccountValidationFooter(
                    Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.CenterHorizontally),
                onResendActivationCodeClicked = onResendActivationCodeClicked
            )
        }
    }
}
