/*
 * Asks the user to turn on location services. The accept button calls onConfirm, and the dismiss
 * button and any dismiss request outside the dialog call onDismiss. Both callbacks default to
 * no-ops and the dialog never hides itself, so the caller must drop it from composition inside
 * whichever callback runs.
 */
package tv.sny.feature.errordialogs.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.sny.design.R

@Composable
fun EnableLocationDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(id = R.string.enable_location_services_dialog_accept_action))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.enable_location_services_dialog_dismiss_action))
            }
        },
        title = { Text(text = stringResource(id = R.string.enable_location_services_dialog_title)) },
        text = { Text(text = stringResource(id = R.string.enable_location_services_dialog_description)) }
    )
}
