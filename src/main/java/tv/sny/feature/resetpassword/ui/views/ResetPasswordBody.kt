/*
 * Draws the reset-password form: a security-code field, a new-password field and a confirm field,
 * then a full-width reset button. Each field reads its text from `ResetPasswordParameters` and
 * hands edits back through that entry's `onValueChange`, so the text state lives outside these
 * composables. Each field picks from the shared `errors` list only the error kinds it owns and
 * turns them into a red state plus one message.
 */
package tv.sny.feature.resetpassword.ui.views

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
import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.feature.resetpassword.data.ResetPasswordParameters

/**
 * With the default empty `errors`, no field is marked as an error. A click only calls
 * `onResetPasswordClicked`; any checking happens wherever that callback leads.
 */
@Composable
fun ResetPasswordBody(
    parameters: ResetPasswordParameters,
    errors: List<ResetPasswordError> = emptyList(),
    onResetPasswordClicked: () -> Unit,
) {
    // The fields appear top to bottom in call order. The keyboard's Next action moves from code to
    // password to confirm, and Done ends on the confirm field.
    FieldCode(parameters, errors)
    FieldPassword(parameters, errors)
    FieldReenterPassword(parameters, errors)

    SnyButton(
        labelText = stringResource(id = R.string.str_reset_password),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onClick = onResetPasswordClicked
    )
}

/**
 * Confirm-password field, which also shows `Unknown` errors, so a general failure appears under
 * this field alone.
 */
@Composable
fun FieldReenterPassword(parameters: ResetPasswordParameters, errors: List<ResetPasswordError>) {
    SnyTextInput(
        value = parameters.reenterPassword.value,
        onChangeValue = parameters.reenterPassword.onValueChange,
        text = stringResource(id = R.string.str_confirm_new_password),
        hint = stringResource(id = R.string.str_reenter_password_hint),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onKeyBoardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        isError = errors.any {
            it is ResetPasswordError.ConfirmPasswordEmpty ||
                    it is ResetPasswordError.PasswordsAreIncorrect ||
                    it is ResetPasswordError.Unknown
        },
        errorText = errors
            .filter { it is ResetPasswordError.ConfirmPasswordEmpty || it is ResetPasswordError.PasswordsAreIncorrect || it is ResetPasswordError.Unknown }
            .map {
                // Errors map to messages in list order and only the first survives. For example,
                // `[PasswordsAreIncorrect, ConfirmPasswordEmpty]` shows the not-equal message, not
                // the required message.
                when (it) {
                    is ResetPasswordError.ConfirmPasswordEmpty -> stringResource(R.string.err_reenter_password_required)
                    is ResetPasswordError.PasswordsAreIncorrect -> stringResource(R.string.err_reenter_password_not_equals)
                    is ResetPasswordError.Unknown -> stringResource(R.string.error_sign_up_default)
                    else -> ""
                }
            }
            .firstOrNull()
            .toString()
    )
}

/**
 * New-password field that reacts only to `PasswordEmpty`, so a mismatch marks the confirm field
 * and not this one.
 */
@Composable
fun FieldPassword(parameters: ResetPasswordParameters, errors: List<ResetPasswordError>) {
    SnyTextInput(
        value = parameters.password.value,
        onChangeValue = parameters.password.onValueChange,
        text = stringResource(id = R.string.str_new_password),
        hint = stringResource(id = R.string.str_password_hint),
        isError = errors.any { it is ResetPasswordError.PasswordEmpty },
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onKeyBoardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        ),
        errorText = errors
            .filter { it is ResetPasswordError.PasswordEmpty }
            .map { stringResource(R.string.err_new_password_required) }
            .firstOrNull()
            .toString()
    )
}

/**
 * Security-code field with 32dp top padding, where the other fields use 30dp.
 */
@Composable
fun FieldCode(parameters: ResetPasswordParameters, errors: List<ResetPasswordError>) {
    SnyTextInput(
        value = parameters.code.value,
        onChangeValue = parameters.code.onValueChange,
        text = stringResource(id = R.string.str_security_code),
        hint = stringResource(id = R.string.str_security_code_hint),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        onKeyBoardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        isError = errors.any { it is ResetPasswordError.CodeEmpty || it is ResetPasswordError.SecurityCodeError },
        errorText = if (errors.firstOrNull {
                // Only the first code-related error decides the message. For example, `[CodeEmpty,
                // SecurityCodeError]` yields the code-required text because `CodeEmpty` comes
                // first.
                it is ResetPasswordError.CodeEmpty || it is ResetPasswordError.SecurityCodeError
            } is ResetPasswordError.SecurityCodeError
        ) {
            stringResource(R.string.err_verify_your_security_code)
        } else {
            // This branch is also taken when no code error is present, but then `isError` is
            // false.
            stringResource(R.string.err_code_required)
        }
    )
}
