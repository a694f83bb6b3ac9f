/*
 * Reads and upserts one video's six image strings, keyed by videoId, and inherits Transacter's
 * transaction support.
 */
package tv.sny.data.db.entities

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface VideoImageQueries : Transacter {
  fun <T : Any> selectByVideoId(videoId: String, mapper: (
    videoId: String,
    xSmall: String,
    small: String,
    medium: String,
    large: String,
    xLarge: String,
    poster: String
  ) -> T): Query<T>

  fun selectByVideoId(videoId: String): Query<VideoImageEntity>

  /**
   * Takes videoId last, after the six image values, while the selectByVideoId mapper receives it
   * first.
   */
  fun upsert(
    xSmall: String,
    small: String,
    medium: String,
    large: String,
    xLarge: String,
    poster: String,
    videoId: String
  )
}
