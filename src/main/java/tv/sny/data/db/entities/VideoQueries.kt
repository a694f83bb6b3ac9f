package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface VideoQueries : Transacter {
  fun selectById(id: String): Query<SelectById>

  fun selectAllByPlaylistId(playlistId: String): Query<SelectAllByPlaylistId>

  /**
   * Parameters in column order of VideoEntity, except that title comes before sortOrder.
   */
  fun upsert(
    id: String,
    title: String,
    sortOrder: Long,
    description: String,
    duration: Long,
    stream: String,
    thumbnails: String,
    restricted: Boolean,
    playlistId: String
  )

  fun deleteById(id: String)

  fun deleteAll()
}
