/*
 * Shows an optional update prompt as a Material AlertDialog with an update action and a "not now"
 * action. The dialog keeps no state; the caller decides when to hide it through the two callbacks.
 */
package tv.sny.feature.splash.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import tv.sny.design.R
import tv.sny.design.theme.SNYTheme

@Composable
fun SuggestUpdateDialog(
    onDismissButton: () -> Unit = {},
    onUpdateButton: () -> Unit = {}
) {
    // With default DialogProperties, a tap outside, a back press and the "not now" button all
    // reach onDismissButton, so the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = onDismissButton,
        confirmButton = {
            TextButton(
                onClick = onUpdateButton
            ) {
                Text(stringResource(R.string.suggest_update_dialog_update_action))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismissButton
            ) {
                Text(stringResource(R.string.suggest_update_dialog_not_now_action))
            }
        },
        title = {
            Text(stringResource(R.string.suggest_update_dialog_title))
        },
        text = {
            Text(stringResource(R.string.suggest_update_dialog_description))
        })
}

@Preview("SuggestUpdateDialog")
@Composable
fun SuggestUpdateDialogPreview() {
    SNYTheme {
        // Uses the empty default callbacks, so the preview's buttons do nothing.
        SuggestUpdateDialog()
    }
}
