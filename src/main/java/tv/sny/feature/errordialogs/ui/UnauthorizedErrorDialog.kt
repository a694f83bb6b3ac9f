/*
 * Shows a modal alert telling the user they are unauthorized, with one OK button and no title
 * content; the caller decides what closing it does through onDismiss, which defaults to a no-op.
 */
package tv.sny.feature.errordialogs.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.sny.feature.errordialogs.R

@Composable
fun UnauthorizedErrorDialog(
    onDismiss: () -> Unit = {}
) {
    // The same onDismiss handles both the OK button and onDismissRequest, so back presses and
    // outside taps close it just like OK.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(text = stringResource(id = R.string.dialog_ok))
            }
        },
        title = {  },
        text = {
            Text(
                text = stringResource(id = R.string.dialog_unauthorized)
            )
        }
    )
}
