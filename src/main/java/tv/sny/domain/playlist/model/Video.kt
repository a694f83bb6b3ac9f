/*
 * Carries one video's metadata, stream, restriction flag and its image set.
 */
package tv.sny.domain.playlist.model

data class Video(
  val id: String,
  val sortOrder: Long,
  val title: String,
  val description: String,
  val duration: Long,
  val stream: String,
  val thumbnails: String,
  val restricted: Boolean,
  val videoImages: VideoImages,
)
