/*
 * Serializable playlist record where only id is required; title and videos default to null, and
 * sortOrder defaults to zero.
 */
package tv.sny.data.api.services.playlist

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistDto(
    val id: String,
    val title: String? = null,
    val sortOrder: Int = 0,
    val videos: List<VideoDto>? = null,
)
