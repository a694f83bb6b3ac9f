/*
 * Lists the actions the notification settings screen can send to its store; the two toggle updates
 * carry the requested Boolean, and every other action is a singleton object.
 */
package tv.sny.feature.notificationsettings

import tv.sny.mvi.ViewIntent

sealed class NotificationSettingsViewIntent : ViewIntent {
    object CheckCurrentNotificationStatusInApp: NotificationSettingsViewIntent()
    object DismissEnableNotificationSettings: NotificationSettingsViewIntent()
    object DismissErrorDialog: NotificationSettingsViewIntent()
    data class UpdateUpcomingGamesNotification(val newValue: Boolean) :
        NotificationSettingsViewIntent()

    data class UpdateLiveGamesNotification(val newValue: Boolean) : NotificationSettingsViewIntent()

    object LoadNotificationSettings: NotificationSettingsViewIntent()
}
