/*
 * Draws the update-email form: an email input bound to the caller's validation parameters, and a
 * submit button. The error argument, not the state, sets the input's error text and flag, while
 * the state only sets whether the button is enabled.
 */
package tv.sny.feature.updateemail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tv.sny.design.R
import tv.sny.design.components.SnyTextInput
import tv.sny.design.components.buttons.SnyButton
import tv.sny.domain.user.usecases.UpdateEmailError
import tv.sny.feature.updateemail.UpdateEmailViewState
import tv.sny.feature.updateemail.data.UpdateEmailValidationParameters

@Composable
fun UpdateEmailBody(
    state: UpdateEmailViewState,
    parameters: UpdateEmailValidationParameters,
    error: UpdateEmailError? = null,
    onUpdateEmailClick: () -> Unit
) {
    // The text and its change callback come from parameters.email, so the caller holds the value;
    // the keyboard is email type with a Done action and no autocorrect.
    SnyTextInput(
        value = parameters.email.value,
        onChangeValue = parameters.email.onValueChange,
        text = stringResource(id = R.string.str_enter_new_email),
        hint = stringResource(id = R.string.str_enter_new_email_hint),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        onKeyBoardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done
        ),
        errorText = when (error) {
            is UpdateEmailError.EmailEmpty -> stringResource(R.string.err_email_required)
            is UpdateEmailError.EmailErrorFormat -> stringResource(R.string.err_email_not_valid)
            // With no error the when yields null and the elvis turns it into an empty string; any
            // error other than the two email ones shows the general description.
            null -> null
            else -> stringResource(R.string.general_error_description)
        } ?: "",
        isError = error != null
    )

    // Disabled only while the state is Loading, so the click cannot fire again while the
    // middleware is waiting on the use case.
    SnyButton(
        labelText = stringResource(id = R.string.update_email).uppercase(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        enabled = state !is UpdateEmailViewState.Loading,
        onClick = { onUpdateEmailClick() }
    )
}
