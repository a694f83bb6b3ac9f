/*
 * Gets the notification settings and analytics view models from Hilt and renders the content from
 * the collected state. On first composition it logs the screen view and then asks for the settings
 * to load.
 */
package tv.sny.feature.notificationsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewModel
import tv.sny.feature.notificationsettings.ui.NotificationSettingsContent

@Composable
fun NotificationSettingsScreen() {
    val notificationModel: NotificationSettingsViewModel = hiltViewModel()
    val analytics: FirebaseAnalyticsViewModel = hiltViewModel()

    // collectAsState recomposes this screen each time the view model emits a new state.
    val state: State<NotificationSettingsViewState> = notificationModel.state.collectAsState()

    NotificationSettingsContent(
        state.value,
        notificationModel,
        analytics
    )

    // The Unit key runs this once on entering composition, not on each recomposition, and the
    // analytics intent is sent before the load intent.
    LaunchedEffect(Unit) {
        analytics.onIntent(AccountViewIntent.Notifications)
        notificationModel.onIntent(NotificationSettingsViewIntent.LoadNotificationSettings)
    }
}
