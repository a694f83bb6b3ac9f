/*
 * Draws one settings row: a label on the left, a switch pushed to the right, and a divider
 * underneath. The switch only shows value and keeps no state of its own. A tap calls onValueChange
 * with the row's key and the new checked state. The caller must pass the updated value back in for
 * the switch to move.
 */
package tv.sny.feature.notificationsettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.design.theme.SnyLightBlue
import tv.sny.design.theme.SnyMediumGray
import tv.sny.feature.notificationsettings.data.NotificationSettings

@Composable
fun NotificationListTile(
    label: String,
    key: NotificationSettings,
    value: Boolean,
    onValueChange: (NotificationSettings, Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // There is no start padding, so the label lines up with the column's left edge.
        Row(
            modifier = Modifier.padding(
                top = 6.dp,
                end = 6.dp,
                bottom = 6.dp
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label)
            // This filling weight takes all the free width and pushes the switch to the end, so
            // SpaceBetween has no space left to share out.
            Spacer(Modifier.weight(1f, true))
            Switch(
                checked = value,
                onCheckedChange = { onValueChange(key, it) },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = SnyLightBlue,
                    checkedTrackColor = SnyLightBlue
                )
            )
        }
        // The divider spans the full width because the enclosing column fills the width.
        Divider(
            color = SnyMediumGray
        )
    }
}
