/*
 * Shows the resend-activation-code label as one bold, underlined, light-blue span and reports a
 * tap on it to the caller. Because the styled span covers the whole string, all of the text looks
 * and acts like a single link.
 */
package tv.sny.feature.accountvalidation.ui.views

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import tv.sny.design.R
import tv.sny.design.theme.SnyLightBlue

@Composable
internal fun AccountValidationFooter(
    modifier: Modifier = Modifier,
    onResendActivationCodeClicked: () -> Unit
) {
    val underlinedText = stringResource(R.string.account_validation_resend_activation_code)
    // The style wraps the entire appended label, so no part of the text keeps the default
    // appearance.
    val annotatedText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = SnyLightBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(underlinedText)
        }
    }
    ClickableText(
        text = annotatedText,
        onClick = { onResendActivationCodeClicked() },
        modifier = modifier
    )
}
