/*
 * Shows an alert asking the user to confirm account deletion. The confirm button calls
 * onDeleteClicked, and the cancel button calls onDismiss.
 */
package tv.sny.feature.account.ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.sny.feature.account.R

@Composable
fun DeleteAccountDialog(
    onDeleteClicked: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Tapping outside the dialog or pressing back also calls onDismiss, so cancelling and
    // dismissing behave the same. Neither button hides the dialog itself: the caller must stop
    // composing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDeleteClicked,
            ) {
                Text(stringResource(R.string.account_delete_action_delete))
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(stringResource(R.string.account_delete_action_cancel))
            }
        },
        title = { Text(text = stringResource(R.string.account_delete_dialog_title)) },
        text = { Text(text = stringResource(R.string.account_delete_dialog_message)) }
    )
}
