package tv.sny.data.notification.sns

import android.content.Context

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import com.amazonaws.services.sns.AmazonSNSClient
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.amazonaws.services.sns.model.InvalidParameterException
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest
import com.amazonaws.services.sns.model.SubscribeRequest
import com.amazonaws.services.sns.model.UnsubscribeRequest

import io.github.aakira.napier.Napier

import kotlinx.coroutines.flow.first

import tv.sny.data.notification.model.Endpoint
import tv.sny.data.notification.model.EndpointId
import tv.sny.data.notification.model.SubscriptionId
import tv.sny.data.notification.model.SubscriptionResult
import tv.sny.data.notification.model.Token
import tv.sny.data.notification.model.Topics
import tv.sny.data.notification.services.EndpointService
import tv.sny.data.notificationsettings.NotificationSettingsDataStore

/**
 * Key used to store the endpoint token information in the attributes map of an endpoint in Amazon SNS.
 */
private const val TOKEN_KEY = "Token"

/**
 * Key used to store the endpoint enabled status in the attributes map of an endpoint in Amazon SNS.
 */
private const val ENABLED_KEY = "Enabled"

class SnsEndpointService(
    val context: Context,
    val identityPoolId: String,
    val notificationSettingsDataStore: NotificationSettingsDataStore,
    val appInfo: SnsEndpointServiceConfig
) : EndpointService {

    /**
     * Cognito credentials and SNS calls are pinned to US_EAST_1, so every ARN used here must
     * belong to that region.
     */
    private val credentialsProvider = CognitoCachingCredentialsProvider(
        context,
        identityPoolId,
        Regions.US_EAST_1
    )

    private val snsClient = AmazonSNSClient(credentialsProvider)

    /**
     * Creates a new platform endpoint in Amazon SNS using the provided [token] as the endpoint token.
     * If an endpoint with the same token already exists, its ARN is reused.
     *
     * @param token The token to use as the endpoint token. This could represent a device or user token.
     * @return The [Endpoint] object representing the created endpoint, or null if an error occurred.
     *
     */
    override suspend fun create(token: Token): Endpoint? {
        val request = CreatePlatformEndpointRequest()
            .withPlatformApplicationArn(appInfo.appArn)
            .withToken(token.value)

        // Any failure other than the duplicate-token case below is logged and turned into a null
        // result rather than thrown.
        return runCatching { snsClient.createPlatformEndpoint(request).endpointArn }
            .recoverCatching { error ->
                Napier.w(error) { "Error when creating sns endpoint" }
                // SNS rejects a create call for a token that already has an endpoint, and names
                // the existing ARN in the error message. Group 1 of the regex captures that ARN so
                // it can be reused.
                when (error) {
                    is InvalidParameterException -> {
                        val errorRegex =
                            Regex(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same [Tt]oken.*")
                        val groupValues = errorRegex.matchEntire(error.errorMessage)?.groupValues
                        // If the message does not match, the original exception is rethrown, and
                        // create returns null.
                        groupValues?.getOrNull(1) ?: throw error
                    }
                    else -> throw error
                }
            }.map { endpointArn ->
                Endpoint(EndpointId(endpointArn), token)
            }.getOrNull()
    }

    /**
     * Update a platform endpoint in Amazon SNS using the provided [token] as the endpoint token.
     *
     * @param endpointId The endpointId to update
     * @param token The token to use as the endpoint token. This could represent a device or user token.
     * @return The [Endpoint] object representing the updated endpoint.
     *
     */
    override suspend fun update(endpointId: EndpointId, token: Token): Endpoint {
        Napier.d { "Updating platform endpoint $endpointId" }
        // The new token is written together with Enabled=true, so updating also turns a disabled
        // endpoint back on.
        val endpointAttributes = buildMap {
            put(TOKEN_KEY, token.value)
            put(ENABLED_KEY, true.toString())
        }

        val request =
            SetEndpointAttributesRequest()
                .withEndpointArn(endpointId.value)
                .withAttributes(endpointAttributes)

        // Unlike create and retrieve, errors here are not caught and reach the caller.
        snsClient.setEndpointAttributes(request)

        return Endpoint(endpointId, token)
    }

    /**
     * Retrieves an existing platform endpoint in Amazon SNS using the provided [endpointId].
     *
     * @param endpointId The ID of the endpoint to retrieve.
     * @return The [Endpoint] object representing the retrieved endpoint, or null if an error occurred or the endpoint does not exist.
     */
    override suspend fun retrieve(endpointId: EndpointId): Endpoint? {
        val request =
            GetEndpointAttributesRequest().withEndpointArn(endpointId.value)

        return runCatching {
            snsClient.getEndpointAttributes(request)
        }.getOrNull()
            ?.run {
                val fetchedToken = attributes?.get(TOKEN_KEY)
                // toBoolean is true only for "true" in any case, so a missing Enabled attribute
                // reads as disabled.
                val isEnabled = attributes?.get(ENABLED_KEY).toBoolean()

                // An endpoint without a Token attribute is reported as null, the same as a failed
                // or missing lookup.
                fetchedToken?.let { Endpoint(endpointId, Token(it), isEnabled) }
            }
    }

    /**
     * Subscribes to a topic in Amazon SNS using the specified [endpointId] for the specified [topic].
     *
     * @param endpointId The ID of the endpoint to subscribe to the topic.
     * @param topic The topic to subscribe to; selects which topic ARN from the notification settings is used.
     * @return A [SubscriptionResult] representing the result of the subscription operation.
     */
    override suspend fun subscribeTopic(
        endpointId: EndpointId,
        topic: Topics
    ): SubscriptionResult<SubscriptionId> {
        // Every topic other than LiveGames maps to the upcoming-games ARN. first() suspends until
        // the settings store emits a value.
        val notificationIdentifier = when (topic) {
            Topics.LiveGames -> notificationSettingsDataStore.liveGamesArn
            else -> notificationSettingsDataStore.upcomingGamesArn
        }.first()

        val subscribeRequest = SubscribeRequest()
            .withTopicArn(notificationIdentifier)
            .withProtocol("application")
            .withEndpoint(endpointId.value)

        // A thrown exception becomes Failed with its message. getOrThrow below runs only when no
        // exception was caught.
        val subscribeResult = runCatching { snsClient.subscribe(subscribeRequest) }
        return subscribeResult
            .exceptionOrNull()
            ?.run {
                Napier.e("An error ocurred ${message ?: toString()}")
                SubscriptionResult.Failed(message ?: toString())
            } ?: SubscriptionResult.Success(SubscriptionId(subscribeResult.getOrThrow().subscriptionArn))
    }

    /**
     * Unsubscribes from a topic in Amazon SNS.
     *
     * @param subscriptionArn The ARN of the subscription to unsubscribe.
     */
    override suspend fun unsubscribeTopic(subscriptionArn: String) {
        Napier.d("Unsubcription topic $subscriptionArn")
        val unsubscribeRequest =
            UnsubscribeRequest().withSubscriptionArn(subscriptionArn)

        // Errors are not caught and propagate to the caller.
        snsClient.unsubscribe(unsubscribeRequest)
    }
}
