/*
 * Shows a content-locked alert. The OK button and any outside dismiss request both call onDismiss,
 * which does nothing by default. The dialog stays on screen until the caller stops composing it.
 */
package tv.sny.feature.errordialogs.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.sny.design.R

@Composable
fun ContentLockedDialog(
    onDismiss: () -> Unit = {}
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = stringResource(id = R.string.ok))
            }
        },
        title = { Text(text = stringResource(id = R.string.content_locked_title)) },
        text = { Text(text = stringResource(id = R.string.content_locked_description)) }
    )
}
