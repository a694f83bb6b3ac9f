/*
 * Renders the sign-in footer: an outlined sign-up button shown only when onboarding is completed,
 * and below it an underlined, bold, light-blue forgot-password link. Both actions go to caller
 * callbacks, and no state is kept here.
 */
package tv.sny.feature.signin.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tv.sny.design.R
import tv.sny.design.components.buttons.SnyOutlinedButton
import tv.sny.design.theme.SnyLightBlue

@Composable
fun SignInFooter(
    modifier: Modifier,
    isOnboardingCompleted: Boolean = false,
    onForgotPasswordClick: (Int) -> Unit = {},
    onSignUpClick: () -> Unit = {}
) {
    // The caller's modifier is not used here but only on the link, so the outer column always
    // fills the width.
    Column(modifier = Modifier.fillMaxWidth()) {
        if (isOnboardingCompleted) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The 16dp side inset and 8dp top gap have no bottom padding, so the link sits
                // directly below the button.
                SnyOutlinedButton(
                    labelText = stringResource(id = R.string.str_sign_up),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                    onClick = onSignUpClick
                )
            }

        }

        val text = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = SnyLightBlue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(stringResource(R.string.str_forgot_password))
            }
        }
        // ClickableText passes the tapped character offset to onForgotPasswordClick; the text is
        // one span, so any offset means the link was tapped.
        ClickableText(
            text = text,
            modifier = modifier,
            onClick = onForgotPasswordClick
        )
    }
}
