/*
 * Renders the link that asks for a new activation code as one styled clickable text, and hands
 * each tap to the caller.
 */
package tv.sny.feature.updateemailvalidation.ui.views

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
fun UpdateEmailValidationFooter(
    modifier: Modifier = Modifier,
    onResendActivationCodeClicked: () -> Unit
) {
    // The whole string sits inside one span, so all of it is bold, underlined, light blue and
    // 16sp.
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = SnyLightBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(id = R.string.update_email_validation_resend_activation_code))
        }
    }

    // The tapped character offset is ignored, so a tap anywhere on the text calls the callback
    // once.
    ClickableText(
        text = text,
        modifier = modifier,
        onClick = { onResendActivationCodeClicked.invoke() }
    )
}
