/*
 * Describes one notification topic by its display name, tag and ARN.
 */
package tv.sny.domain.config.model

data class TopicConfig(
    val displayName: String,
    val tag: String,
    val arn: String,
)
