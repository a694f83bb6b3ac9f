/*
 * Carries one result row of a playlist lookup as an immutable value: playlist fields first, then
 * the same fields as VideoEntity, then those of VideoImageEntity. The trailing underscore keeps
 * the repeated id, sortOrder and title apart.
 */
package tv.sny.data.db.entities

public data class SelectPlaylistById(
  public val id: String,
  public val title: String,
  public val sortOrder: Long,
  public val id_: String,
  public val sortOrder_: Long,
  public val title_: String,
  public val description: String,
  public val duration: Long,
  public val stream: String,
  public val thumbnails: String,
  public val restricted: Boolean,
  public val playlistId: String,
  public val videoId: String,
  public val xSmall: String,
  public val small: String,
  public val medium: String,
  public val large: String,
  public val xLarge: String,
  public val poster: String
) {
  /**
   * trimMargin cuts each line up to its pipe and drops the blank first and last lines.
   */
  public override fun toString(): String = """
  |SelectPlaylistById [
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
