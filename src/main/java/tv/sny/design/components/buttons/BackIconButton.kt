/*
 * Shows an icon button for going back, using the filled back arrow unless another vector is
 * passed. Its content description is read from a string resource, so it is localized. A 720p TV
 * preview renders it inside SNYTheme.
 */
package tv.sny.design.components.buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

@Composable
fun BackIconButton(
    imageVector: ImageVector = Icons.Filled.ArrowBack,
    onClick: () -> Unit = {},
) {
    // The default onClick does nothing, so callers must pass a handler for the button to have any
    // effect.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = imageVector,
            contentDescription = stringResource(R.string.back_button_content_description)
        )
    }
}

@Preview(device = Devices.TV_720p)
@Composable
fun ArrowBackIconPreview() {
    SNYTheme {
        BackIconButton()
    }
}
