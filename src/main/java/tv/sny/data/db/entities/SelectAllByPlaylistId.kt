/*
 * Holds one result row of the query that selects by playlist id: the video's fields, its
 * playlistId and videoId, and image strings ranging from xSmall to poster.
 */
package tv.sny.data.db.entities

data class SelectAllByPlaylistId(
  val id: String,
  val sortOrder: Long,
  val title: String,
  val description: String,
  val duration: Long,
  val stream: String,
  val thumbnails: String,
  val restricted: Boolean,
  val playlistId: String,
  val videoId: String,
  val xSmall: String,
  val small: String,
  val medium: String,
  val large: String,
  val xLarge: String,
  val poster: String
) {
  /**
   * Prints every field on its own line inside brackets; trimMargin removes the leading bars.
   */
  public override fun toString(): String = """
  |SelectAllByPlaylistId [
  |  id: $id
  |  sortOrder: $sortOrder
  |  title: $title
  |  description: $description
  |  duration: $duration
  |  stream: $stream
  |  thumbnails: $thumbnails
  |  restricted: $restricted
  |  playlistId: $playlistId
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
