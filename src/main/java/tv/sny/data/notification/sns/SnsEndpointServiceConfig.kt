/*
 * Groups SNS ARNs; SnsEndpointService reads appArn when creating platform endpoints.
 */
package tv.sny.data.notification.sns

data class SnsEndpointServiceConfig(
    val liveGamesArn: String,
    val upcomingGamesArn: String,
    val appArn: String
)
