package tv.sny.data.notification.model

/**
 * Representing result of subscription to topic.
 */
sealed class SubscriptionResult<out R> {

    /**
     * Indicates that the subscription succeeded.
     *
     * @param data result of the subscription.
     */
    data class Success<out T>(val data: T) : SubscriptionResult<T>()

    /**
     * Indicates that subscription got failed with an error.
     *
     * @param error error message.
     */
    data class Failed(val error: String): SubscriptionResult<Nothing>()
}
