/*
 * Models one playlist video as a kotlinx.serialization class built from serialized data.
 */
package tv.sny.data.api.services.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field except videoImage has a default, so keys that are absent decode to null or zero, but
 * a missing "images" key makes decoding fail.
 */
@Serializable
data class VideoDto(
    val id: String? = null,
    val sortOrder: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val duration: Int = 0,
    val stream: String? = null,
    val thumbnails: String? = null,
    val restricted: Boolean? = null,
    @SerialName("images")
    val videoImage: VideoImageDto,
)
