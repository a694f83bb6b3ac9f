/*
 * Declares the playlist database operations. Each select has two forms. The mapper form passes
 * every column of a row to a caller lambda. The plain form returns a generated row type. In the
 * mapper columns the playlist's id, title and sortOrder come first, then the video columns, where
 * clashing names end in an underscore, then image columns keyed by videoId.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PlaylistQueries : Transacter {
  fun <T : Any> selectAllPlaylist(mapper: (
    id: String,
    title: String,
    sortOrder: Long,
    id_: String,
    sortOrder_: Long,
    title_: String,
    description: String,
    duration: Long,
    stream: String,
    thumbnails: String,
    isFavorite: Boolean,
    playlistId: String,
    videoId: String,
    xSmall: String,
    small: String,
    medium: String,
    large: String,
    xLarge: String,
    poster: String,
  ) -> T): Query<T>

  fun selectAllPlaylist(): Query<SelectAllPlaylist>

  fun <T : Any> selectPlaylistById(id: String, mapper: (
    id: String,
    title: String,
    sortOrder: Long,
    id_: String,
    sortOrder_: Long,
    title_: String,
    description: String,
    duration: Long,
    stream: String,
    thumbnails: String,
    isFavorite: Boolean,
    playlistId: String,
    videoId: String,
    xSmall: String,
    small: String,
    medium: String,
    large: String,
    xLarge: String,
    poster: String,
  ) -> T): Query<T>

  fun selectPlaylistById(id: String): Query<SelectPlaylistById>

  fun deleteById(id: String)

  fun deleteAll()

  /**
   * Parameters take title and sortOrder before id, so positional callers must follow this order.
   */
  fun upsert(
    title: String,
    sortOrder: Long,
    id: String,
  )
}
