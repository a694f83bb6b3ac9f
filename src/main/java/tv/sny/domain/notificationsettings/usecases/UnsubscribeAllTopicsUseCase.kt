/*
 * Unsubscribes the device from both the upcoming-games and live-games topics, using the ARNs
 * stored in NotificationSettingsDataStore, and blanks each stored ARN once its unsubscribe call
 * returns. An empty ARN means no subscription, so that topic is skipped and the use case still
 * succeeds.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.first
import tv.sny.data.notification.NotificationClient
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class UnsubscribeAllTopicsUseCase(
    dispatcherProvider: DispatcherProvider,
    val notificationSettingsDataStore: NotificationSettingsDataStore,
    val snsNotificationClient: NotificationClient,
) : UseCaseWithParams<Unit, Unit, Unit>(dispatcherProvider) {
    override suspend fun run(params: Unit): UseCaseResult<Unit, Unit> {
        // Both ARNs are read before any write, so blanking the upcoming ARN below cannot change
        // the live value read here.
        val liveGamesNotificationArn = notificationSettingsDataStore.liveGamesNotification.first().arn
        val upcomingGamesNotificationArn = notificationSettingsDataStore.upcomingGamesNotificationSetting.first().arn
        if(upcomingGamesNotificationArn.isNotEmpty()) {
            snsNotificationClient.unsubcribeTopic(upcomingGamesNotificationArn)
            notificationSettingsDataStore.setUpcomingGamesNotification("")
        }
        if(liveGamesNotificationArn.isNotEmpty()) {
            snsNotificationClient.unsubcribeTopic(liveGamesNotificationArn)
        }
        else{
            // The live ARN is already empty, so there is nothing to clear and the write below is
            // skipped.
            return UseCaseResult.Succeed(Unit)
        }

        notificationSettingsDataStore.setLiveGamesNotification("")
        return UseCaseResult.Succeed(Unit)
    }
}
