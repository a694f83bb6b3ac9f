/*
 * Groups push-notification settings: a platform name, APNs and FCM platform application ARNs, and
 * a list of topic entries.
 */
package tv.sny.domain.config.model

data class SnsConfig(
    val platform: String,
    val apnsPlatformApplicationArn: String,
    val fcmPlatfromApplicationArn: String,
    val topics: List<TopicConfig>,
)
