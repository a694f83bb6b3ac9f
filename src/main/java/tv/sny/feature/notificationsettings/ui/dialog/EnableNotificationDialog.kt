/*
 * Shows an alert asking the user to turn on notifications, with a confirm button wired to
 * onEnableNotifications and a Skip button wired to onDismissButton. Both callbacks default to
 * no-ops, so a caller that leaves one out gets a button that does nothing.
 */
package tv.sny.feature.notificationsettings.ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

@Composable
fun EnableNotificationDialog(
    onDismissButton: () -> Unit = {},
    onEnableNotifications: () -> Unit = {}
) {
    // Taps outside the dialog no longer fire onDismissRequest. The back press still does, so
    // onDismissButton runs for both Skip and back.
    val dialogProperties = DialogProperties(
        dismissOnClickOutside = false
    )
    AlertDialog(
        onDismissRequest = onDismissButton,
        confirmButton = {
            TextButton(onClick = onEnableNotifications) {
                Text("Turn on notifications")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissButton) {
                Text("Skip")
            }
        },
        title = {
            Text(text = "Would you like to enable notifications?")
        },
        text = {
            Text(
                text = "In order to show you league news, upcoming games, important game updates, team updates, and more this app will occasionally send you notifications.",
            )
        },
        properties = dialogProperties,
    )
}
