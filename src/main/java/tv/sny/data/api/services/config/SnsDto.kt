/*
 * Holds serializable SNS settings: a platform, APNs and FCM application ARNs, and a list of
 * topics.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName binds the FCM property to the JSON key fcmPlatformApplicationArn, whose spelling
 * differs from the property name.
 */
@Serializable
data class SnsDto(
    val platform: String,
    val apnsPlatformApplicationArn: String,
    @SerialName("fcmPlatformApplicationArn")
    val fcmPlatfromApplicationArn: String,
    val topics: List<TopicDto>
)
