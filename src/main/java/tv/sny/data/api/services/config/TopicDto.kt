/*
 * Serializable topic entry with display name, tag and ARN, held in SnsDto.topics.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.Serializable

@Serializable
data class TopicDto(
    val displayName: String,
    val tag: String,
    val arn: String
)
