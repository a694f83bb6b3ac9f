/*
 * Builds a labelled single-line text input for Compose out of a caption title, a BasicTextField
 * with trailing icons, and a divider with an optional error message underneath. SnyTextInput owns
 * the focus state and passes it down, so the title colour, the hint, and the divider style all
 * follow focus. TextInputComponent owns whether the password is shown, and its icon button flips
 * that value. The input's text is hoisted: the caller supplies value and must write back what
 * onChangeValue receives, or typing has no visible effect.
 */
package tv.sny.design.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import java.util.Locale
import tv.sny.design.R
import tv.sny.design.theme.SnyBlack
import tv.sny.design.theme.SnyBrightBlue
import tv.sny.design.theme.SnyDarkGray
import tv.sny.design.theme.SnyError
import tv.sny.design.theme.SnyLightBlue
import tv.sny.design.theme.SnyMediumGray

/**
 * End padding values in dp for the text field, picked by keyboard type and error state in
 * SnyTextInput.
 */
private const val DEFAULT_BORDER_SPACING = 40
private const val DEFAULT_BORDER_SPACING_WHEN_IS_PASSWORD = 45
private const val DEFAULT_BORDER_SPACING_WHEN_IS_PASSWORD_AND_ERROR = 86

/**
 * Top-level input that callers use. It wires focus tracking and scroll-into-view onto the field's
 * modifier, then stacks the field above TextInputBottom in a Column that takes the caller's
 * modifier.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SnyTextInput(
    value: String,
    onChangeValue: (String) -> Unit,
    text: String = "",
    hint: String = "",
    errorText: String = "",
    onKeyBoardOptions: KeyboardOptions,
    modifier: Modifier,
    isError: Boolean
) {
    // It should take care of moving the focused component when it is on
    // a lower position than the one being focused and the next element
    // will get hidden behind the keyboard
    val requester = remember { BringIntoViewRequester() }
    // Scope for the suspend bringIntoView call, which cannot run directly inside the focus
    // callback.
    val coroutineScope = rememberCoroutineScope()

    // Used to keep track if the input is focused or not
    var isFocused by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The end padding grows with the trailing content: a text keyboard gives 40dp, a password
        // keyboard gives 45dp, and a password keyboard with an error gives 86dp.
        TextInputComponent(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = (if (onKeyBoardOptions.keyboardType == KeyboardType.Password) {
                        // Only the password branch checks isError, so a non-password field in
                        // error still gets the plain 40dp.
                        if (isError) DEFAULT_BORDER_SPACING_WHEN_IS_PASSWORD_AND_ERROR
                        else DEFAULT_BORDER_SPACING_WHEN_IS_PASSWORD
                    } else DEFAULT_BORDER_SPACING).dp,
                    bottom = 16.dp
                )
                .onFocusChanged { isFocused = it.isFocused }
                .bringIntoViewRequester(requester)
                .onFocusEvent {
                    // Requests scrolling on either the field itself or a child gaining focus. Each
                    // such event launches a new coroutine.
                    if (it.isFocused || it.hasFocus) {
                        coroutineScope.launch {
                            requester.bringIntoView()
                        }
                    }
                },
            value = value,
            onChangeValue = onChangeValue,
            text = text,
            hint = hint,
            onKeyBoardOptions = onKeyBoardOptions,
            isError = isError,
            isFocused = isFocused
        )
        // Gets the same isFocused and isError as the field, so the divider and the title change
        // colour together.
        TextInputBottom(isError = isError, errorText = errorText, isFocused = isFocused)
    }
}

/**
 * Draws the uppercase title above a Box that overlays the trailing icons on the end of the text
 * field. The field uses the modifier passed in, which carries the padding and focus handlers set
 * by SnyTextInput.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInputComponent(
    modifier: Modifier,
    value: String,
    onChangeValue: (String) -> Unit,
    text: String = "",
    hint: String = "",
    onKeyBoardOptions: KeyboardOptions,
    isError: Boolean = false,
    isFocused: Boolean = false
) {
    // Used to keep track if the password is visible or not
    var passwordVisibility by rememberSaveable { mutableStateOf(false) }
    // Used to hide the keyboard when not required
    val keyboardController = LocalSoftwareKeyboardController.current
    // Title of the input
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        color = when {
            // Error takes priority over focus, so a focused field in error shows an error-coloured
            // title.
            isError -> SnyError
            isFocused -> SnyLightBlue
            else -> SnyBlack
        },
        style = MaterialTheme.typography.caption
    )

    Box {
        // The Done IME action only hides the keyboard; it does not move focus. The hint is
        // composed only while the field is unfocused and, inside TextInputHint, only while the
        // value is empty.
        BasicTextField(
            value = value,
            onValueChange = onChangeValue,
            modifier = modifier,
            keyboardOptions = onKeyBoardOptions,
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            singleLine = true,
            maxLines = 1,
            visualTransformation = validationVisualTransformation(
                 passwordVisibility,
                 onKeyBoardOptions
            ),
            decorationBox = { innerTextField ->
                if (!isFocused) TextInputHint(value, hint)
                innerTextField()
            }
        )
        // Aligned to the end of the Box, so it sits over the field's padded end area rather than
        // taking its own layout space.
        TextInputIcon(
            modifier = Modifier.align(Alignment.CenterEnd),
            isError = isError,
            onKeyBoardOptions = onKeyBoardOptions,
            passwordVisibility = passwordVisibility,
            onPasswordVisibility = { passwordVisibility = !passwordVisibility }
        )
    }
}

/**
 * Chooses masking: the text is hidden only when the keyboard type is Password and visibility is
 * off.
 */
private fun validationVisualTransformation(
    passwordVisible: Boolean,
    onKeyBoardOptions: KeyboardOptions
) =
    when {
        // Checked first, so a visible password is shown as plain text even though the keyboard
        // type is Password.
        passwordVisible -> VisualTransformation.None
        onKeyBoardOptions.keyboardType == KeyboardType.Password -> PasswordVisualTransformation()
        else -> VisualTransformation.None
    }

@Composable
fun TextInputHint(value: String, hint: String) {
    // The Row is always composed, even when the hint is not shown, so the decoration box keeps a
    // full-width slot.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if(value.isEmpty()){
            Text(
                text = hint,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * Shows up to two icons in a row: an error marker, then a password visibility toggle. With isError
 * false and a non-password keyboard, the Row is empty.
 */
@Composable
fun TextInputIcon(
    modifier: Modifier = Modifier,
    isError: Boolean,
    onKeyBoardOptions: KeyboardOptions,
    passwordVisibility: Boolean,
    onPasswordVisibility: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The error icon sits in a disabled button with an empty click, so it is display only and
        // still gets button sizing.
        if (isError) {
            IconButton(
                onClick = { },
                enabled = false
            ) {
                Icon(
                    painter = rememberVectorPainter(Icons.Filled.Info),
                    contentDescription = stringResource(R.string.str_input_error_icon_description),
                    tint = SnyError
                )
            }
        }

        // The toggle calls back to the parent, which owns passwordVisibility. The eye icon shows
        // when the password is visible, and the crossed-out eye shows when it is masked.
        if (onKeyBoardOptions.keyboardType == KeyboardType.Password) {
            IconButton(
                onClick = onPasswordVisibility
            ) {
                Icon(
                    painter = rememberVectorPainter(
                        if (passwordVisibility) Icons.Filled.Visibility
                        else Icons.Filled.VisibilityOff
                    ),
                    contentDescription = stringResource(R.string.str_see_password),
                    tint = SnyDarkGray
                )
            }
        }
    }
}

/**
 * The underline doubles as the error display. In error it is a 2dp error-coloured divider followed
 * by errorText; otherwise it shows only the divider.
 */
@Composable
fun TextInputBottom(isError: Boolean, errorText: String, isFocused: Boolean=false) {

    when (isError) {
        true -> {
            Divider(thickness = 2.dp, color = SnyError)

            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 11.dp),
                color = SnyError,
                style = MaterialTheme.typography.body2
            )
        }
        // Without an error, focus chooses a 2dp bright-blue line and no focus chooses a 1dp
        // medium-gray line.
        false -> {
            Divider(
                thickness = if(isFocused) 2.dp else 1.dp,
                color = if(isFocused) SnyBrightBlue else SnyMediumGray)
        }
    }
}

/**
 * Preview state: input is held and updated through onChangeValue. inputIsError starts false and
 * nothing here changes it, so only the non-error layout renders, without a password toggle,
 * because the keyboard type is Text.
 */
@Preview
@Composable
fun TextInputPreview() {
    var input by rememberSaveable { mutableStateOf("") }
    var inputIsError by remember { mutableStateOf(false) }
    SnyTextInput(
        value = input,
        onChangeValue = { input = it },
        text = "Name",
        hint = "Enter name",
        errorText = "Please enter a valid name.",
        onKeyBoardOptions =  KeyboardOptions(keyboardType = KeyboardType.Text),
        modifier = Modifier.fillMaxWidth(),
        isError = inputIsError
    )
}
