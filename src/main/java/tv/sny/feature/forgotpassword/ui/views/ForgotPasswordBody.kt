/*
 * Draws the forgot-password form: an email input and a send-code button. The input reads its text
 * and change handler from the passed parameters, and turns the error list into one message and an
 * error flag. The button only calls back, so the caller sends the request, runs validation and
 * passes any errors back in.
 */
package tv.sny.feature.forgotpassword.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import tv.sny.design.R
import tv.sny.design.components.buttons.SnyButton
import tv.sny.design.components.SnyTextInput
import tv.sny.domain.user.usecases.ForgotPasswordError
import tv.sny.feature.forgotpassword.ui.ForgotPasswordParameters

@Composable
fun ForgotPasswordBody(
    parameters: ForgotPasswordParameters,
    errors: List<ForgotPasswordError> = listOf(),
    onForgotPasswordClicked: () -> Unit
) {

    SnyTextInput(
        value = parameters.email.value,
        onChangeValue = parameters.email.onValueChange,
        text = stringResource(R.string.str_email),
        hint = stringResource(R.string.str_email_hint),
        errorText = errors
            .filter { it is ForgotPasswordError.EmailEmpty || it is ForgotPasswordError.EmailErrorFormat }
            .map {
                // Only the two email errors get past the filter above, so the Unknown branch is
                // never taken here. If both email errors are present, firstOrNull keeps whichever
                // comes first in the list.
                when (it) {
                    is ForgotPasswordError.EmailEmpty -> stringResource(R.string.err_email_required)
                    is ForgotPasswordError.EmailErrorFormat -> stringResource(R.string.err_email_not_valid)
                    is ForgotPasswordError.Unknown -> ""
                }
            }
            .firstOrNull().toString(),
        isError = errors.any {
            // The field is flagged on the same two error kinds the message filter keeps, so the
            // message and the highlight stay in step. An empty list yields false.
            it is ForgotPasswordError.EmailEmpty || it is ForgotPasswordError.EmailErrorFormat
        },
        onKeyBoardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.None,
            autoCorrect = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
    )

    SnyButton(
        labelText = stringResource(R.string.str_send_code),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onClick = { onForgotPasswordClicked() }
    )
}
