package tv.sny.data.api.services.playlist

import kotlinx.serialization.Serializable

/**
 * The image URLs of one video, by size; any size may be absent.
 */
@Serializable
data class VideoImageDto(
    val xSmall: String? = null,
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
    val xLarge: String? = null,
    val poster: String? = null,
)
