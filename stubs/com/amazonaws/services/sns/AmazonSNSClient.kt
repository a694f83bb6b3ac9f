// Stands in for aws-android-sdk-sns's AmazonSNSClient, which signs each call with the Cognito
// credentials and sends it to Amazon SNS; neither service can be had here. Only this class is
// replaced (build/prepare.py leaves the served one out); the served request/result models and
// exceptions are used. The account's platform endpoints and topic subscriptions are kept in memory
// for the process, shared by every client, and the calls check and answer as SNS does.
package com.amazonaws.services.sns

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest
import com.amazonaws.services.sns.model.GetEndpointAttributesResult
import com.amazonaws.services.sns.model.InvalidParameterException
import com.amazonaws.services.sns.model.NotFoundException
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest
import com.amazonaws.services.sns.model.SubscribeRequest
import com.amazonaws.services.sns.model.SubscribeResult
import com.amazonaws.services.sns.model.UnsubscribeRequest
import java.util.UUID

private val APP_ARN = Regex("arn:aws:sns:[\\w-]+:\\d+:app/[\\w-]+/[\\w.-]+")
private val TOPIC_ARN = Regex("arn:aws:sns:[\\w-]+:\\d+:[\\w-]+")

@Suppress("UNUSED_PARAMETER")
class AmazonSNSClient(credentialsProvider: AWSCredentialsProvider) {

    companion object {
        /** Endpoint ARN -> its attributes (Token, Enabled, CustomUserData). */
        val endpoints = mutableMapOf<String, MutableMap<String, String>>()

        /** Subscription ARN -> (topic ARN, endpoint ARN). */
        val subscriptions = mutableMapOf<String, Pair<String, String>>()
    }

    fun createPlatformEndpoint(request: CreatePlatformEndpointRequest): CreatePlatformEndpointResult = synchronized(endpoints) {
        val appArn = request.platformApplicationArn
        if (appArn == null || !APP_ARN.matches(appArn)) throw InvalidParameterException("Invalid parameter: PlatformApplicationArn")
        val token = request.token
        if (token.isNullOrEmpty()) throw InvalidParameterException("Invalid parameter: Token")
        val attributes = mutableMapOf("Token" to token, "Enabled" to "true")
        request.customUserData?.let { attributes["CustomUserData"] = it }
        request.attributes?.let { attributes.putAll(it) }
        val prefix = appArn.replace(":app/", ":endpoint/") + "/"
        val existing = endpoints.entries.firstOrNull { it.key.startsWith(prefix) && it.value["Token"] == token }
        // The same token again is answered with its endpoint while the attributes match, else refused.
        val arn = when {
            existing == null -> (prefix + UUID.randomUUID()).also { endpoints[it] = attributes }
            existing.value == attributes -> existing.key
            else -> throw InvalidParameterException(
                "Invalid parameter: Token Reason: Endpoint ${existing.key} already exists with the same Token, but different attributes."
            )
        }
        CreatePlatformEndpointResult().withEndpointArn(arn)
    }

    fun getEndpointAttributes(request: GetEndpointAttributesRequest): GetEndpointAttributesResult = synchronized(endpoints) {
        val attributes = endpoints[request.endpointArn] ?: throw NotFoundException("Endpoint does not exist")
        GetEndpointAttributesResult().withAttributes(HashMap(attributes))
    }

    fun setEndpointAttributes(request: SetEndpointAttributesRequest): Unit = synchronized(endpoints) {
        val attributes = endpoints[request.endpointArn] ?: throw NotFoundException("Endpoint does not exist")
        attributes.putAll(request.attributes.orEmpty())
    }

    fun subscribe(request: SubscribeRequest): SubscribeResult = synchronized(endpoints) {
        val topicArn = request.topicArn
        if (topicArn == null || !TOPIC_ARN.matches(topicArn)) throw InvalidParameterException("Invalid parameter: TopicArn")
        if (request.protocol != "application") throw InvalidParameterException("Invalid parameter: Protocol")
        if (request.endpoint !in endpoints) throw InvalidParameterException("Invalid parameter: Endpoint")
        val subscription = topicArn to request.endpoint
        // Subscribing an endpoint to a topic twice gives back the same subscription.
        val arn = subscriptions.entries.firstOrNull { it.value == subscription }?.key
            ?: "$topicArn:${UUID.randomUUID()}".also { subscriptions[it] = subscription }
        SubscribeResult().withSubscriptionArn(arn)
    }

    fun unsubscribe(request: UnsubscribeRequest): Unit = synchronized(endpoints) {
        val arn = request.subscriptionArn
        if (arn == null || !arn.startsWith("arn:aws:sns:")) throw InvalidParameterException("Invalid parameter: SubscriptionArn")
        subscriptions.remove(arn)
    }
}
