/*
 * Lays out the sign-in form as a column: an email input, a password input and a sign-in button.
 * Field values and change callbacks come from SignInParameters, so the caller owns the text state
 * and receives each edit. A single error list is split between the two fields by error type. The
 * button only forwards clicks and does no checking itself.
 */
package tv.sny.feature.signin.ui.views

import androidx.compose.foundation.layout.Column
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
import tv.sny.domain.user.usecases.SignInError
import tv.sny.feature.signin.data.SignInParameters

/**
 * The body of the Sign in screen, here all data entry is done and
 * dispatched to be validated.
 *
 * @param modifier the [Modifier] of this composable function
 * @param signIn the data of and the callbacks needed
 * @param errors list of errors that need to be shown on the view
 * @param onSignedInClicked the lambda that will be triggered once the sign in button is clicked
 */
@Composable
fun SignInBody(
    modifier: Modifier = Modifier,
    signIn: SignInParameters,
    errors: List<SignInError> = emptyList(),
    onSignedInClicked: () -> Unit
) {
    Column(modifier = modifier) {
        // The email field uses only EmailEmpty and EmailErrorFormat. The list is filtered once for
        // isError and once for the text. When both errors are present, whichever comes first in
        // the list is shown. The other when branches cannot be reached after the filter.
        SnyTextInput(
            value = signIn.email.value,
            onChangeValue = signIn.email.onValueChange,
            text = stringResource(R.string.str_email),
            hint = stringResource(R.string.str_email_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp),
            onKeyBoardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            isError = errors.filter { it is SignInError.EmailEmpty || it is SignInError.EmailErrorFormat }.isNotEmpty(),
            errorText = errors
                .filter { it is SignInError.EmailEmpty || it is SignInError.EmailErrorFormat }
                .map { error ->
                    when (error) {
                        is SignInError.EmailEmpty -> stringResource(R.string.err_email_required)
                        is SignInError.EmailErrorFormat -> stringResource(R.string.err_email_not_valid)
                        is SignInError.PasswordEmpty -> ""
                        is SignInError.Unknown -> ""
                        is SignInError.SignedInNotComplete -> ""
                    }
                }.firstOrNull().toString()
        )

        // hasAValidError sets both the error flag and the message for this field. Only
        // PasswordEmpty gets its own text; Unknown and SignedInNotComplete share err_sign_in.
        // Example: errors [EmailErrorFormat, Unknown] give the email field err_email_not_valid and
        // this field err_sign_in. Errors [PasswordEmpty] give err_password_required here. With no
        // matching error, isError is false even though the else text is still computed.
        SnyTextInput(
            value = signIn.password.value,
            onChangeValue = signIn.password.onValueChange,
            text = stringResource(R.string.str_password),
            hint = stringResource(R.string.str_password_hint),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            onKeyBoardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            isError = errors.any { hasAValidError(it) },
            errorText = when (errors.firstOrNull { hasAValidError(it) }) {
                is SignInError.PasswordEmpty -> stringResource(R.string.err_password_required)
                else -> stringResource(R.string.err_sign_in)
            }
        )

        // Clicks go straight to onSignedInClicked, even when errors are showing.
        SnyButton(
            labelText = stringResource(R.string.str_sign_in),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            onClick = onSignedInClicked
        )
    }
}

/**
 * True for the three errors shown under the password field; any email error returns false.
 */
private fun hasAValidError(error: SignInError) =
    error is SignInError.PasswordEmpty || error is SignInError.Unknown || error is SignInError.SignedInNotComplete
