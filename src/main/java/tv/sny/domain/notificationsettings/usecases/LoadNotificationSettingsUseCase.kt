/*
 * Reads both stored notification preferences once and combines them into one
 * LoadedNotificationSettings, always succeeding.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.firstOrNull
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class LoadNotificationSettingsUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationSettingsDataStore: NotificationSettingsDataStore
) : UseCaseWithParams<Unit,LoadedNotificationSettings,Unit>(dispatcherProvider)  {
    override suspend fun run(params: Unit): UseCaseResult<LoadedNotificationSettings, Unit> {
        // firstOrNull takes only the first emitted value, so this is a one-time snapshot rather
        // than an ongoing observation; it yields null if the flow completes without emitting.
        val loadedLive = notificationSettingsDataStore.liveGamesNotification.firstOrNull()
        val loadedUpcoming = notificationSettingsDataStore.upcomingGamesNotificationSetting.firstOrNull()
        // A missing setting counts as disabled, e.g. an empty live flow and an upcoming setting
        // with enabled true give liveGames false, upcomingGames true.
        return UseCaseResult.Succeed(LoadedNotificationSettings(
            liveGames = loadedLive?.enabled ?: false,
            upcomingGames = loadedUpcoming?.enabled ?: false
        ))
    }
}
