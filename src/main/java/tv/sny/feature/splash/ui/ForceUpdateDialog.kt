/*
 * Shows a mandatory update prompt as a Material AlertDialog with only an update action. The dialog
 * never hides itself: the caller owns both callbacks and decides when to stop showing it.
 */
package tv.sny.feature.splash.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

@Composable
fun ForceUpdateDialog(
    onDismissButton: () -> Unit = {},
    onUpdateButton: () -> Unit = {}
) {
    // There is no dismiss button and taps outside are ignored, so onDismissButton fires only on a
    // system dismiss request such as back press.
    AlertDialog(
        onDismissRequest = onDismissButton,
        confirmButton = {
            TextButton(
                onClick = onUpdateButton
            ) {
                Text(stringResource(R.string.force_update_dialog_update_action))
            }
        },
        title = {
            Text(stringResource(R.string.force_update_dialog_title))
        },
        text = {
            Text(stringResource(R.string.force_update_dialog_description))
        },
        properties = DialogProperties(dismissOnClickOutside = false)
    )
}

@Preview("SuggestUpdateDialog")
@Composable
fun ForceUpdateDialogPreview() {
    SNYTheme {
        // Uses the empty default callbacks, so the preview's button does nothing.
        ForceUpdateDialog()
    }
}
