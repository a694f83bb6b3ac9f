/*
 * Builds the sign-up form body: a row with first and last name, an email field, two password
 * fields and a continue button. The caller supplies a SignUpParameters holder, whose per-field
 * value and onValueChange pairs feed each SnyTextInput, and a flat list of SignUpError values.
 * Each field composable scans that one list for only the error kinds it reports, so one error list
 * can light up several fields at once. The continue button only forwards the click to the caller.
 */
package tv.sny.feature.signup.ui.views

import androidx.compose.foundation.layout.Row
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
import tv.sny.domain.user.usecases.SignUpError
import tv.sny.feature.signup.utils.SignUpParameters

/**
 * Fields are composed top to bottom in this order. The same errors list goes to every field, and
 * each field filters out the kinds that belong to it.
 */
@Composable
internal fun SignUpBody(
    signUp: SignUpParameters,
    onSignedUpClicked: () -> Unit,
    errors: List<SignUpError> = emptyList(),
) {
    FieldName(signUp, errors)
    FieldEmail(signUp, errors)
    FieldPassword(signUp, errors)
    SnyButton(
        labelText = stringResource(R.string.str_continue),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        onClick = { onSignedUpClicked() }
    )
}

@Composable
internal fun FieldPassword(signUp: SignUpParameters, errors: List<SignUpError> = emptyList()) {
    // Takes the first matching error in list order, not in the order of the when below. For
    // example, [PasswordsAreIncorrect, ReenterPasswordEmpty] shows the mismatch message. Unknown
    // is matched here too, so a general sign-up failure appears under the re-enter box.
    val error = errors.firstOrNull {
        it is SignUpError.ReenterPasswordEmpty ||
                it is SignUpError.PasswordsAreIncorrect ||
                it is SignUpError.Unknown
    }
    // The first password box reports only PasswordEmpty, independent of the error picked above.
    // Both password boxes can therefore be in the error state together.
    SnyTextInput(
        value = signUp.password.value,
        onChangeValue = signUp.password.onValueChange,
        text = stringResource(R.string.str_password),
        hint = stringResource(R.string.str_password_hint),
        errorText = errors.filterIsInstance<SignUpError.PasswordEmpty>()
            .map {
                // stringResource is composable, so this lambda runs during composition, once per
                // PasswordEmpty entry; only the first result is kept.
                stringResource(R.string.err_password_required)
            }.firstOrNull().toString(),
        onKeyBoardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        isError = errors.any { it is SignUpError.PasswordEmpty }
    )
    // ImeAction.Done marks this as the last input of the form, while the earlier fields use Next.
    SnyTextInput(
        value = signUp.reenterPassword.value,
        onChangeValue = signUp.reenterPassword.onValueChange,
        text = stringResource(R.string.str_reenter_password),
        hint = stringResource(R.string.str_reenter_password_hint),
        errorText = when (error) {
            is SignUpError.ReenterPasswordEmpty -> stringResource(R.string.err_reenter_password_required)
            is SignUpError.PasswordsAreIncorrect -> stringResource(R.string.err_reenter_password_not_equals)
            is SignUpError.Unknown -> stringResource(R.string.error_sign_up_default)
            // With no matching error, the text becomes "" after orEmpty and isError is false. The
            // else branch cannot be reached given the filter above, but it makes the when cover
            // every type.
            null -> null
            else -> ""
        }.orEmpty(),
        onKeyBoardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 30.dp),
        isError = error != null
    )
}

@Composable
internal fun FieldEmail(signUp: SignUpParameters, errors: List<SignUpError> = emptyList()) {
    // The same first-in-list rule applies here. If EmailExists comes before EmailEmpty in the
    // list, the "exists" message wins.
    val error = errors.firstOrNull {
        it is SignUpError.EmailEmpty || it is SignUpError.EmailErrorFormat || it is SignUpError.EmailExists
    }
    SnyTextInput(
        value = signUp.email.value,
        onChangeValue = signUp.email.onValueChange,
        text = stringResource(R.string.str_email),
        hint = stringResource(R.string.str_email_hint),
        errorText = when (error) {
            is SignUpError.EmailEmpty -> stringResource(R.string.err_email_required)
            is SignUpError.EmailErrorFormat -> stringResource(R.string.err_email_not_valid)
            is SignUpError.EmailExists -> stringResource(R.string.err_email_exists)
            // The mapping is the same as in the re-enter field: no error gives empty text and
            // isError false.
            null -> null
            else -> ""
        }.orEmpty(),
        onKeyBoardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        isError = error != null
    )
}

@Composable
internal fun FieldName(signUp: SignUpParameters, errors: List<SignUpError> = emptyList()) {
    // The top padding sits on the Row rather than on each field, so both name inputs line up.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
    ) {
        // Reports only NameEmpty. weight(1F) on both inputs splits the row width evenly, and this
        // one's 16dp end padding forms the gap between them.
        SnyTextInput(
            value = signUp.name.value,
            onChangeValue = signUp.name.onValueChange,
            text = stringResource(R.string.str_name),
            hint = stringResource(R.string.str_first_name_hint),
            errorText = errors.filterIsInstance<SignUpError.NameEmpty>()
                .map {
                    stringResource(R.string.err_name_required)
                }.firstOrNull().toString(),
            onKeyBoardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier
                .weight(1F)
                .padding(end = 16.dp),
            isError = errors.any { it is SignUpError.NameEmpty }
        )
        // This input has no text label, only a hint, and reports only LastNameEmpty.
        SnyTextInput(
            value = signUp.lastName.value,
            onChangeValue = signUp.lastName.onValueChange,
            hint = stringResource(R.string.str_last_name_hint),
            errorText = errors.filterIsInstance<SignUpError.LastNameEmpty>()
                .map {
                    stringResource(R.string.err_last_name_required)
                }.firstOrNull().toString(),
            onKeyBoardOptions = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            modifier = Modifier
                .weight(1F),
            isError = errors.any { it is SignUpError.LastNameEmpty }
        )
    }
}
