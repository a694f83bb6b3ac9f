/*
 * Holds six image URL strings for one playlist item, one per size plus a poster.
 */
package tv.sny.feature.playlist.data

data class PlaylistDetailItemImagesViewData(
    val xSmall: String,
    val small: String,
    val medium: String,
    val large: String,
    val xLarge: String,
    val poster: String,
)
