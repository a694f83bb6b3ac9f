/*
 * Unsubscribes from the one topic named by params.topic. It reads that topic's stored ARN, passes
 * it to NotificationClient.unsubcribeTopic, then blanks the stored ARN so later reads see no
 * subscription. An empty stored ARN means nothing to unsubscribe, so it succeeds without calling
 * the client.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.first
import tv.sny.data.notification.NotificationClient
import tv.sny.data.notification.model.Topics
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class UnsubscriptionTopicUseCase(
    dispatcherProvider: DispatcherProvider,
    val notificationSettingsDataStore: NotificationSettingsDataStore,
    val snsNotificationClient: NotificationClient,
) : UseCaseWithParams<UnsubcriptionTopicUseCaseParams, Unit, Unit>(dispatcherProvider) {
    override suspend fun run(params: UnsubcriptionTopicUseCaseParams): UseCaseResult<Unit, Unit> {
        // Every topic other than Topics.LiveGames, not only UpcomingGames, reads the
        // upcoming-games ARN.
        val notificationSetting = if(params.topic != Topics.LiveGames) {
            notificationSettingsDataStore.upcomingGamesNotificationSetting.first().arn
        } else {
            notificationSettingsDataStore.liveGamesNotification.first().arn
        }
        if(notificationSetting.isEmpty()) {
            return UseCaseResult.Succeed(Unit)
        }
        // If this call throws, the writes below are not reached and the stored ARN is kept.
        snsNotificationClient.unsubcribeTopic(notificationSetting)
        if(params.topic == Topics.LiveGames) {
            notificationSettingsDataStore.setLiveGamesNotification("")
        }
        if(params.topic == Topics.UpcomingGames) {
            notificationSettingsDataStore.setUpcomingGamesNotification("")
        }
        return UseCaseResult.Succeed(Unit)
    }
}
