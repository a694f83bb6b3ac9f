/*
 * Snapshot of whether live and upcoming game notifications are enabled.
 */
package tv.sny.domain.notificationsettings.usecases

data class LoadedNotificationSettings(
    val liveGames: Boolean,
    val upcomingGames: Boolean
)
