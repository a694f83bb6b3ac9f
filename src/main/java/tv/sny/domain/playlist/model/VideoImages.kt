/*
 * Holds one image string per size, xSmall to xLarge, plus a poster.
 */
package tv.sny.domain.playlist.model

data class VideoImages(
  val xSmall: String,
  val small: String,
  val medium: String,
  val large: String,
  val xLarge: String,
  val poster: String,
)
