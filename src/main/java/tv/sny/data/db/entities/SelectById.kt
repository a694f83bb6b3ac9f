/*
 * Holds one flat row with a single id, sortOrder and title set and the same video and image-size
 * fields, with no underscored duplicates; toString is the only member written by hand.
 */
package tv.sny.data.db.entities

data class SelectById(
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
  val poster: String,
){
  /**
   * Prints one field per line between brackets, in constructor order, with the same margin
   * stripping.
   */
  override fun toString(): String = """
  |SelectById [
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
