/*
 * Subscribes to a notification topic through NotificationClient and, only when that succeeds,
 * writes the value returned by the client into the settings data store entry for the matching
 * topic. A failed subscription returns Failed and leaves the stored settings untouched, so storage
 * is updated only after the client call.
 */
package tv.sny.domain.notificationsettings.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.notification.NotificationClient
import tv.sny.data.notification.model.SubscriptionResult
import tv.sny.data.notification.model.Topics
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class SubscriptionTopicUseCase(
    dispatcherProvider: DispatcherProvider,
    private val notificationSettingsDataStore: NotificationSettingsDataStore,
    private val snsNotificationClient: NotificationClient
) : UseCaseWithParams<SubscriptionTopicUseCaseParams,Unit,Unit>(dispatcherProvider) {
    override suspend fun run(params: SubscriptionTopicUseCaseParams): UseCaseResult<Unit, Unit> {
        when(val subscriptionResult = snsNotificationClient.subscribeToTopic(params.topic)){
            is SubscriptionResult.Failed -> {
                return UseCaseResult.Failed(Unit)
            }
            is SubscriptionResult.Success -> {
                // Only LiveGames and UpcomingGames are persisted; for any other topic the call
                // still succeeds after subscribing but stores nothing. The stored value is
                // subscriptionResult.data.value as returned, not a fixed true.
                if(params.topic == Topics.LiveGames){
                    notificationSettingsDataStore.setLiveGamesNotification(subscriptionResult.data.value)
                }

                if(params.topic == Topics.UpcomingGames){
                    notificationSettingsDataStore.setUpcomingGamesNotification(subscriptionResult.data.value)
                }
                return UseCaseResult.Succeed(Unit)
            }
        }
    }
}
