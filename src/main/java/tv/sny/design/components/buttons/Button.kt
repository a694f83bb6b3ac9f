/*
 * Wraps the Material button so that its label is always shown in upper case, and forwards the
 * modifier, enabled state and click handler unchanged. A 720p TV preview renders it inside
 * SNYTheme.
 */
package tv.sny.design.components.buttons

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import tv.sny.design.theme.SNYTheme

@Composable
fun SnyButton(
        labelText: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        onClick: () -> Unit = {}
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        // Locale.ROOT keeps the upper-casing the same on every device, whatever the user's locale
        // casing rules are.
        Text(labelText.uppercase(Locale.ROOT))
    }
}

@Preview(device = Devices.TV_720p)
@Composable
fun SnyButtonPreview() {
    SNYTheme {
        SnyButton("Button")
    }
}
