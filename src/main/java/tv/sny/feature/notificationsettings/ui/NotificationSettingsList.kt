/*
 * Renders a full-size column holding two toggle rows, one for live-game and one for upcoming-game
 * notifications, driven by two booleans the caller owns. Both rows share the single onValueChange
 * callback and pass it their own NotificationSettings key, so one handler can serve both settings.
 * The list keeps no state of its own.
 */
package tv.sny.feature.notificationsettings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tv.sny.feature.notificationsettings.data.NotificationSettings

@Composable
fun NotificationSettingsList(
    liveNotificationsState: Boolean,
    upcomingGamesNotificationsState: Boolean,
    onValueChange: (
        setting: NotificationSettings,
        enabled: Boolean
    ) -> Unit
) {
    // Fills all available space and pads only the start edge, keeping both rows against the top
    // with a 16dp leading inset.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 16.dp)
    ) {
        NotificationListTile(
            label = "Live Games",
            key = NotificationSettings.LiveGames,
            value = liveNotificationsState,
            onValueChange = onValueChange
        )

        NotificationListTile(
            label = "Upcoming Games",
            key = NotificationSettings.UpcomingGames,
            value = upcomingGamesNotificationsState,
            onValueChange = onValueChange
        )

    }
}
