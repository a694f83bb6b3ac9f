package tv.sny.data.notification.model

/**
 * Amazon Resource Name (ARN) of an SNS topic subscription.
 */
@JvmInline
value class SubscriptionId(val value: String)
