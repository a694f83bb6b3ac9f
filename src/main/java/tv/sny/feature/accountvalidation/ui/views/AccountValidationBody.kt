/*
 * Renders the account-validation form body: a numeric activation-code input bound to the value and
 * change callback held in the parameters, followed by a finish button. The error list drives both
 * the input's error flag and its message. The button only forwards the click to the caller.
 */
package tv.sny.feature.accountvalidation.ui.views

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
import tv.sny.domain.user.usecases.AccountValidationError
import tv.sny.feature.accountvalidation.data.AccountValidationParameters

@Composable
internal fun AccountValidationBody(
    parameters: AccountValidationParameters,
    errors: List<Any> = emptyList(),
    onAccountValidationClicked: () -> Unit
) {
    // Any non-empty list puts the input in error state, whatever the element types are.
    val isError = errors.isNotEmpty()
    SnyTextInput(
        value = parameters.code.value,
        onChangeValue = parameters.code.onValueChange,
        text = stringResource(R.string.str_activation_code),
        hint = stringResource(R.string.str_activation_code_hint),
        errorText = if (isError) {
            // Only the first error is shown; anything but an empty code asks to verify it
            if (errors.first() is AccountValidationError.CodeEmpty) {
                // For example, errors = [CodeEmpty, X] shows this message, while [X, CodeEmpty]
                // shows the verify message, because only the head is checked.
                stringResource(R.string.activation_code_is_required)
            } else {
                stringResource(R.string.verify_your_activation_code)
            }
        } else "",
        onKeyBoardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        isError = isError,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
    )
    // Pressing the button does not look at the code or the errors; checking is left to the
    // caller's callback.
    SnyButton(
        labelText = stringResource(R.string.account_validation_finish),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onClick = { onAccountValidationClicked() }
    )
}
