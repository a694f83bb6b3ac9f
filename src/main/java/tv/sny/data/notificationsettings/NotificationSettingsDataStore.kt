/*
 * Declares notification state as suspend setters paired with Flow readers: arns for live games,
 * upcoming games and the app, the live and upcoming notification settings, and a
 * first-configuration flag. Callers write through the suspend calls and observe changes by
 * collecting the flows.
 */
package tv.sny.data.notificationsettings

import kotlinx.coroutines.flow.Flow

interface NotificationSettingsDataStore {

    suspend fun setLiveArn(arn: String)
    /**
     * Takes a String, while liveGamesNotification emits a NotificationSettingModel.
     */
    suspend fun setLiveGamesNotification(liveGameNotification: String)
    val liveGamesNotification: Flow<NotificationSettingModel>
    val liveGamesArn: Flow<String>
    suspend fun setUpcomingArn(arn: String)
    suspend fun setAppArn(arn: String)
    val upcomingGamesArn: Flow<String>
    suspend fun setUpcomingGamesNotification(upcomingGameNotification: String)
    val upcomingGamesNotificationSetting: Flow<NotificationSettingModel>
    val appArn: Flow<String>
    val checkFirstNotificationsConfig: Flow<Boolean>
    suspend fun setFirstConfig()
}
