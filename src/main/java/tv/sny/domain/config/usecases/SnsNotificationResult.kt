/*
 * Live-game, application and upcoming-game ARNs. A missing topic arrives as an empty string.
 */
package tv.sny.domain.config.usecases

data class SnsNotificationResult(
    val liveArn: String,
    val appArn: String,
    val upcomingArn: String,
)
