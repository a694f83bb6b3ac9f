/*
 * Maps each NotificationSettingsReduceAction to a new NotificationSettingsViewState, with one
 * branch per action. currentState is never read, so each action replaces the state outright rather
 * than merging into it. A toggle action yields a state holding only the flag that changed, and
 * LoadedSettings yields Initial holding all three loaded values.
 */
package tv.sny.feature.notificationsettings.reducer

import tv.sny.feature.notificationsettings.NotificationSettingsReduceAction
import tv.sny.feature.notificationsettings.NotificationSettingsViewState
import tv.sny.mvi.Reducer

class NotificationSettingsReducer : Reducer<NotificationSettingsViewState, NotificationSettingsReduceAction> {
    override fun reduce(
        currentState: NotificationSettingsViewState,
        action: NotificationSettingsReduceAction
    ): NotificationSettingsViewState {
        return when (action) {
            is NotificationSettingsReduceAction.SetUpcomingGamesNotification -> {
                // Each Set/Unset pair builds the same state and differs only in the Boolean: Set
                // passes true, Unset passes false.
                NotificationSettingsViewState.ChangeUpcomingGamesNotifications(true)
            }
            is NotificationSettingsReduceAction.UnsetUpcomingGamesNotification -> {
                NotificationSettingsViewState.ChangeUpcomingGamesNotifications(false)
            }
            is NotificationSettingsReduceAction.SetSettingsLiveNotification -> {
                NotificationSettingsViewState.ChangeLiveGamesNotifications(true)
            }
            is NotificationSettingsReduceAction.UnsetSettingsLiveNotification -> {
                NotificationSettingsViewState.ChangeLiveGamesNotifications(false)
            }
            is NotificationSettingsReduceAction.FailedUpdatingNotificationSettings -> {
                // A failed update shows the general error, and DismissDialog below hides it again
                // by passing false.
                NotificationSettingsViewState.DisplayGeneralError(true)
            }
            is NotificationSettingsReduceAction.DismissDialog -> {
                NotificationSettingsViewState.DisplayGeneralError(false)
            }
            is NotificationSettingsReduceAction.LoadedSettings -> {
                // Arguments are positional, so their order must match Initial's parameters:
                // liveGames, then upcomingGames, then shouldDisplay.
                NotificationSettingsViewState.Initial(
                    action.liveGames,
                    action.upcomingGames,
                    action.shouldDisplay
                )
            }
            is NotificationSettingsReduceAction.DisplayEnableNotifications -> {
                // Passes the action's flag through unchanged.
                NotificationSettingsViewState.DisplayEnableNotificationSettings(action.shouldDisplay)
            }
        }
    }
}
