/*
 * Outcomes of a notification channel check; CheckNotificationChannelStatusUseCase returns only
 * None or AllChannelsDisabled.
 */
package tv.sny.domain.notificationsettings.usecases

sealed class CheckNotificationChannelStatusResult {
    object None : CheckNotificationChannelStatusResult()
    object AllChannelsDisabled : CheckNotificationChannelStatusResult()
    object LiveChannelDisabled : CheckNotificationChannelStatusResult()
    object UpcomingChannelDisabled : CheckNotificationChannelStatusResult()
}
