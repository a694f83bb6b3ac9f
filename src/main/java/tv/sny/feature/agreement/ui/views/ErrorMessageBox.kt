/*
 * Shows an error message, given as a TextResource, as text centered in a box, plus a preview that
 * builds one from a literal string.
 */
package tv.sny.feature.agreement.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.core.resources.TextResource
import tv.sny.core.resources.asString
import tv.sny.core.resources.asTextResource
import tv.sny.design.theme.SNYTheme

@Composable
fun ErrorMessageBox(
    error: TextResource,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Box, so the caller's sizing sets the area the text is
    // centered in.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Resolves the message through the Resources of the composition's current Context.
        Text(text = error.asString(LocalContext.current.resources))
    }
}

@Preview
@Composable
fun ErrorMessageBoxPreview() {
    SNYTheme {
        ErrorMessageBox(
            error = "Server error!".asTextResource(),
            modifier = Modifier
        )
    }
}
