/*
 * Renders an agreement's HTML content in Compose by hosting an AppCompatTextView through
 * AndroidView. The update block parses the HTML, passes it through removeLinksUnderline and
 * applies one color to both the body text and the links. The movement method set in the factory is
 * what makes those links respond to taps. When type is "Faq", a contact box and a 30dp spacer
 * follow the text.
 */
package tv.sny.feature.agreement.ui.views

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import tv.sny.design.theme.SNYTheme
import tv.sny.domain.agreement.model.Agreement

@Composable
fun AgreementText(agreement: Agreement, type: String = "", modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.onBackground) {
    // Converted to an ARGB int because the TextView color setters take ints rather than Compose
    // Color.
    val onBackgroundColor = color.toArgb()


    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        AndroidView(factory = { context ->
            AppCompatTextView(context).apply {
                // Set once when the view is created; without it the URLSpans would draw but not
                // react to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }, update = { textView ->
            val htmlText = HtmlCompat.fromHtml(agreement.content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            textView.text = removeLinksUnderline(htmlText)
            textView.setTextColor(onBackgroundColor)
            textView.setLinkTextColor(onBackgroundColor)
        })

        // Exact, case-sensitive match, so the default empty type shows only the agreement text.
        if (type == "Faq") {
            ContactUsBox()
            Spacer(Modifier.height(30.dp))
        }
    }

}

/**
 * Copies the spanned text and, for each URLSpan found, sets a span with the same URL whose paint
 * has underlining turned off, keeping the default link drawing otherwise.
 */
private fun removeLinksUnderline(spanned: Spanned): Spanned {
    val spannableString = SpannableString(spanned)
    spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        .forEach {
            val span = object : URLSpan(it.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // Start and end are read from the original span so the new span covers exactly the
            // same characters.
            val start = spannableString.getSpanStart(it)
            val end = spannableString.getSpanEnd(it)
            spannableString.setSpan(span, start, end, 0)
        }
    return spannableString

}

@Preview
@Composable
fun AgreementTextPreview() {
    SNYTheme {
        // The type argument is omitted here, so the preview renders without the contact box.
        AgreementText(Agreement("<h2>Example Terms of Use</h2>\\n<p>\\n\\t<strong>PLEASE READ THESE TERMS OF USE (THIS\n\\\"AGREEMENT\\\") CAREFULLY BEFORE USING THIS WEBSITE OR ANY OTHER EXAMPLE\nMEDIA GROUP. LLC D/B/A NORTHWIND BROADCASTING PRODUCT OR SERVICE.\n</strong>\\n</p>"))
    }
}
