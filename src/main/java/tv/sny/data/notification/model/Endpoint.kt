/*
 * Pairs an endpoint's id and token, enabled unless stated otherwise.
 */
package tv.sny.data.notification.model

data class Endpoint(
    val id: EndpointId,
    val token: Token,
    val isEnabled: Boolean = true
)
