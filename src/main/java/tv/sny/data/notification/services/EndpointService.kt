/*
 * Declares suspending operations to create, fetch and re-token an endpoint, to subscribe it to a
 * topic and to cancel a subscription; subscribing yields a SubscriptionId on success.
 */
package tv.sny.data.notification.services

import tv.sny.data.notification.model.Endpoint
import tv.sny.data.notification.model.EndpointId
import tv.sny.data.notification.model.SubscriptionId
import tv.sny.data.notification.model.SubscriptionResult
import tv.sny.data.notification.model.Token
import tv.sny.data.notification.model.Topics

interface EndpointService {
    /**
     * Nullable results leave callers to handle absence; subscribeTopic reports failure as Failed.
     */
    suspend fun create(token: Token): Endpoint?
    suspend fun retrieve(endpointId: EndpointId): Endpoint?
    suspend fun update(endpointId: EndpointId, token: Token): Endpoint?
    suspend fun subscribeTopic(endpointId: EndpointId, topic: Topics): SubscriptionResult<SubscriptionId>
    /**
     * Takes the raw ARN string, so pass SubscriptionId.value from subscribeTopic.
     */
    suspend fun unsubscribeTopic(subscriptionArn: String)
}
