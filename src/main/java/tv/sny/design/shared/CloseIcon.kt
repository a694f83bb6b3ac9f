/*
 * Renders an icon button showing a close glyph by default, plus a preview that shows it inside the
 * app theme.
 */
package tv.sny.design.shared

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

/**
 * The vector can be swapped, but the accessibility label is the same string resource whatever
 * vector is passed; onClick defaults to a no-op.
 */
@Composable
fun CloseIcon(vector: ImageVector = Icons.Filled.Close, onClick: () -> Unit = {}) {
    IconButton(onClick = onClick) {
        Icon(
            vector,
            stringResource(R.string.back_button_content_description)
        )
    }
}

@Preview
@Composable
fun CloseIconPreview() {
    // SNYTheme supplies the app's Material colours, typography and shapes so the preview matches
    // the app.
    SNYTheme {
        CloseIcon()
    }
}
