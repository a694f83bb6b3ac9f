/*
 * Defines the screen states: Loading, the current toggle values, the general error flag, the
 * enable-notifications prompt, and single toggle changes.
 */
package tv.sny.feature.notificationsettings

import tv.sny.mvi.ViewState

sealed class NotificationSettingsViewState : ViewState {
    object Loading : NotificationSettingsViewState()
    /**
     * By default both toggles are off and the prompt is hidden until values are supplied.
     */
    data class Initial(
        val liveGamesNotifications: Boolean = false,
        val upcomingGamesNotifications: Boolean = false,
        val shouldDisplay: Boolean = false,
    ) : NotificationSettingsViewState()

    data class DisplayGeneralError(val display: Boolean) : NotificationSettingsViewState()
    data class DisplayEnableNotificationSettings(val shouldDisplay: Boolean = false) :
        NotificationSettingsViewState()

    data class ChangeUpcomingGamesNotifications(val newValue: Boolean) :
        NotificationSettingsViewState()

    data class ChangeLiveGamesNotifications(val newValue: Boolean) :
        NotificationSettingsViewState()
}
