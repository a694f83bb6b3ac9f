/*
 * Draws the main part of the email-update validation screen: a numeric security-code field with a
 * finish button below it. The field's text lives in the passed parameters, so what is shown
 * changes only when the caller's onValueChange updates that value. The button just forwards its
 * tap to the caller, and the error list passed in decides whether the field shows an error and
 * which message.
 */
package tv.sny.feature.updateemailvalidation.ui.views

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
import tv.sny.domain.user.usecases.UpdateEmailValidationError
import tv.sny.feature.updateemailvalidation.data.UpdateEmailValidationParameters

@Composable
fun UpdateEmailValidationBody(
    parameters: UpdateEmailValidationParameters,
    errors: List<Any> = emptyList(),
    onUpdateEmailValidationClicked: () -> Unit
) {
    // Any non-empty list marks the field as failed; an empty list, the default, leaves the error
    // text empty.
    val isError = errors.isNotEmpty()

    SnyTextInput(
        value = parameters.code.value,
        onChangeValue = parameters.code.onValueChange,
        text = stringResource(id = R.string.str_security_code),
        hint = stringResource(id = R.string.str_security_code_hint),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        onKeyBoardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        isError = isError,
        errorText = if (isError) {
            // Only the first error picks the message, so for [TooManyRequests, CodeEmpty] the
            // limit message shows. Any type not matched here, including values that are not
            // UpdateEmailValidationError, gets the generic verify message.
            when (errors.first()) {
                is UpdateEmailValidationError.CodeEmpty -> stringResource(R.string.verification_code_is_required)
                is UpdateEmailValidationError.TooManyRequests -> stringResource(R.string.verification_code_limit_exceeded)
                is UpdateEmailValidationError.EmailExists -> stringResource(R.string.verification_code_email_exists)
                else -> stringResource(R.string.verify_your_verification_code)
            }
        } else {
            ""
        }
    )

    SnyButton(
        labelText = stringResource(id = R.string.update_email_validation_finish),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onClick = { onUpdateEmailValidationClicked.invoke() }
    )
}
