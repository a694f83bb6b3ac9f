/*
 * Holds a playlist's id, title, integer sort order and video list.
 */
package tv.sny.domain.playlist.model

data class Playlist(
  val id: String,
  val title: String,
  val sortOrder: Int,
  val videos: List<Video>,
)
