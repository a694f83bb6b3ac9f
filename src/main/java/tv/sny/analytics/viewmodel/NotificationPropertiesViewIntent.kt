/*
 * Defines the user-property intents that switch live-game and upcoming-game notification
 * properties on or off.
 */
package tv.sny.analytics.viewmodel

sealed class NotificationPropertiesViewIntent: UserPropertyViewIntent() {
    object EnableLiveGameNotificationsProperty: NotificationPropertiesViewIntent()
    object DisableLiveGameNotificationsProperty: NotificationPropertiesViewIntent()
    object EnableUpcomingGameNotificationsProperty: NotificationPropertiesViewIntent()
    object DisableUpcomingGameNotificationsProperty: NotificationPropertiesViewIntent()
}
