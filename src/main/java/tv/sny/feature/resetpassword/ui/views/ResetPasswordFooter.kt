/*
 * Renders the resend-security-code link as one clickable text span in bold, underlined light blue
 * and forwards taps to the caller.
 */
package tv.sny.feature.resetpassword.ui.views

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
fun ResetPasswordFooter(
    modifier: Modifier,
    onClick: (Int) -> Unit = {}
) {
    val text = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = SnyLightBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(R.string.str_resend_security_code))
        }
    }
    // ClickableText passes the character offset of the tap to onClick. The whole text is one
    // styled span, so any offset means the link was tapped. The default lambda ignores it.
    ClickableText(
        text = text,
        modifier = modifier,
        onClick = onClick,
    )
}
