/*
 * Immutable set of image strings for one videoId, one per size plus poster; the same seven fields
 * close each SelectPlaylistById row.
 */
package tv.sny.data.db.entities

public data class VideoImageEntity(
  public val videoId: String,
  public val xSmall: String,
  public val small: String,
  public val medium: String,
  public val large: String,
  public val xLarge: String,
  public val poster: String
) {
  public override fun toString(): String = """
  |VideoImageEntity [
  |  videoId: $videoId
  |  xSmall: $xSmall
  |  small: $small
  |  medium: $medium
  |  large: $large
  |  xLarge: $xLarge
  |  poster: $poster
  |]
  """.trimMargin()
}
