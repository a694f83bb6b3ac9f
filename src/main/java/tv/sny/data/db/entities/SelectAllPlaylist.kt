/*
 * Holds one flat row with two id, title and sortOrder sets, the second set marked by a trailing
 * underscore, plus video and image-size fields; only toString differs from the data-class
 * defaults.
 */
package tv.sny.data.db.entities

data class SelectAllPlaylist(
  val id: String,
  val title: String,
  val sortOrder: Long,
  val id_: String,
  val sortOrder_: Long,
  val title_: String,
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
  val poster: String,
) {
  /**
   * Builds a bracketed dump with one field per line; trimMargin runs after interpolation, so any
   * line inside a value that starts with spaces and a pipe loses that prefix too.
   */
  override fun toString(): String = """
  |SelectAllPlaylist [
  |  id: $id
  |  title: $title
  |  sortOrder: $sortOrder
  |  id_: $id_
  |  sortOrder_: $sortOrder_
  |  title_: $title_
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
