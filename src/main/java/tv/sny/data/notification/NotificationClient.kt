/*
 * Contract for a notification client covering enablement checks, channel creation, registration, a
 * first-boot configuration step, and topic subscription returning a SubscriptionResult of
 * SubscriptionId.
 */
package tv.sny.data.notification

import tv.sny.data.notification.model.SubscriptionId
import tv.sny.data.notification.model.SubscriptionResult
import tv.sny.data.notification.model.Topics
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase

interface NotificationClient {
    fun areNotificationsEnabled(): Boolean
    fun isDefaultChannelEnabled(): Boolean
    fun createNotificationChannels()
    suspend fun register()
    suspend fun checkFirstBootConfig(getNotificationsEndpointUseCase: GetNotificationsEndpointUseCase)
    suspend fun subscribeToTopic(topic: Topics): SubscriptionResult<SubscriptionId>
    /**
     * Takes a topicArn string, unlike subscribeToTopic, which takes a Topics value.
     */
    suspend fun unsubcribeTopic(topicArn: String)
}
