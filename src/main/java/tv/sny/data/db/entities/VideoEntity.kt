/*
 * Immutable video row whose nine fields reappear in SelectPlaylistById, underscore-suffixed where
 * names clash; data class equality compares all nine.
 */
package tv.sny.data.db.entities

public data class VideoEntity(
  public val id: String,
  public val sortOrder: Long,
  public val title: String,
  public val description: String,
  public val duration: Long,
  public val stream: String,
  public val thumbnails: String,
  public val restricted: Boolean,
  public val playlistId: String
) {
  /**
   * Prints restricted as true or false and numbers in decimal.
   */
  public override fun toString(): String = """
  |VideoEntity [
  |  id: $id
  |  sortOrder: $sortOrder
  |  title: $title
  |  description: $description
  |  duration: $duration
  |  stream: $stream
  |  thumbnails: $thumbnails
  |  restricted: $restricted
  |  playlistId: $playlistId
  |]
  """.trimMargin()
}
