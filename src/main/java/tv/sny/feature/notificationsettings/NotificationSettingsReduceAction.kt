/*
 * Defines the actions that move the notification settings view state: objects for fixed changes
 * and data classes for changes that carry values.
 */
package tv.sny.feature.notificationsettings

import tv.sny.mvi.ReduceAction

sealed class NotificationSettingsReduceAction : ReduceAction {

    object DismissDialog : NotificationSettingsReduceAction()
    object FailedUpdatingNotificationSettings : NotificationSettingsReduceAction()
    object SetSettingsLiveNotification : NotificationSettingsReduceAction()
    object SetUpcomingGamesNotification : NotificationSettingsReduceAction()
    object UnsetSettingsLiveNotification : NotificationSettingsReduceAction()
    object UnsetUpcomingGamesNotification : NotificationSettingsReduceAction()
    /**
     * shouldDisplay defaults to true, so the bare constructor asks for the prompt to be shown.
     */
    data class DisplayEnableNotifications(val shouldDisplay: Boolean = true) : NotificationSettingsReduceAction()
    /**
     * Unlike DisplayEnableNotifications, shouldDisplay defaults to false here, so a load reports
     * false unless the caller passes true.
     */
    data class LoadedSettings(val liveGames: Boolean, val upcomingGames: Boolean, val shouldDisplay: Boolean = false) : NotificationSettingsReduceAction()
}
