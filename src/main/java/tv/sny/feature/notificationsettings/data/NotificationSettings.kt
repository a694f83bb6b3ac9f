/*
 * Keys for each notification toggle; NotificationListTile returns one with every switch change.
 */
package tv.sny.feature.notificationsettings.data

enum class NotificationSettings{
    LiveGames,
    UpcomingGames
}
