/*
 * SQLite access for videos through SQLDelight. The two selects join each video row to its image
 * row and differ only in their WHERE clause and in the listener list they register in. The three
 * writes change VideoEntity and then call notifyQueries. notifyQueries reruns every registered
 * query gathered by allVideoQueries, including playlist queries whose rows carry video columns.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.SelectAllByPlaylistId
import tv.sny.data.db.entities.SelectById
import tv.sny.data.db.entities.VideoQueries

internal class VideoQueriesImpl(
  private val database: SqldelightSnyDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), VideoQueries {
  /**
   * Listener registries for the two selects; copy-on-write lets notifyQueries iterate them while a
   * query registers or unregisters.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllByPlaylistId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns under SELECT *: the nine of VideoEntity, then the seven of VideoImageEntity.
   */
  override fun selectById(id: String): Query<SelectById> = VideoQuery(selectById, id,
      "WHERE video.id = ?", "Video.sq:selectById") { c ->
    SelectById(c.getString(0)!!, c.getLong(1)!!, c.getString(2)!!, c.getString(3)!!,
        c.getLong(4)!!, c.getString(5)!!, c.getString(6)!!, c.getLong(7)!! == 1L,
        c.getString(8)!!, c.getString(9)!!, c.getString(10)!!, c.getString(11)!!,
        c.getString(12)!!, c.getString(13)!!, c.getString(14)!!, c.getString(15)!!)
  }

  /**
   * Maps the same way as selectById. Column 7 is read as a Long and turned into a Boolean by
   * comparing with 1L, so only a stored 1 gives true. Each column is asserted non-null, so a NULL
   * in any joined column throws while the row is read.
   */
  override fun selectAllByPlaylistId(playlistId: String): Query<SelectAllByPlaylistId> =
      VideoQuery(selectAllByPlaylistId, playlistId, "WHERE video.playlistId = ?",
      "Video.sq:selectAllByPlaylistId") { c ->
    SelectAllByPlaylistId(c.getString(0)!!, c.getLong(1)!!, c.getString(2)!!, c.getString(3)!!,
        c.getLong(4)!!, c.getString(5)!!, c.getString(6)!!, c.getLong(7)!! == 1L,
        c.getString(8)!!, c.getString(9)!!, c.getString(10)!!, c.getString(11)!!,
        c.getString(12)!!, c.getString(13)!!, c.getString(14)!!, c.getString(15)!!)
  }

  /**
   * Upsert in two statements. The UPDATE changes a row only where id and playlistId both match,
   * and with no such row it changes nothing. The INSERT OR IGNORE then adds the row, and SQLite
   * drops it instead of failing if it would break a constraint. The two statements are not wrapped
   * in a transaction here.
   */
  override fun upsert(
    id: String,
    title: String,
    sortOrder: Long,
    description: String,
    duration: Long,
    stream: String,
    thumbnails: String,
    restricted: Boolean,
    playlistId: String
  ) {
    // The first argument is the driver's statement identifier; each statement in this class has
    // its own.
    driver.execute(-1_530_115_001, """
        |UPDATE VideoEntity
        |    SET
        |        title = ?,
        |        sortOrder = ?,
        |        description = ?,
        |        duration = ?,
        |        stream = ?,
        |        thumbnails = ?,
        |        restricted = ?
        |    WHERE id = ? AND playlistId = ?
        """.trimMargin(), 9) {
          bindString(1, title)
          bindLong(2, sortOrder)
          bindString(3, description)
          bindLong(4, duration)
          bindString(5, stream)
          bindString(6, thumbnails)
          // Booleans are stored as 1 or 0, which the selects read back with == 1L.
          bindLong(7, if (restricted) 1L else 0L)
          bindString(8, id)
          bindString(9, playlistId)
        }
    // Bind positions follow this statement's column list, which puts id first and sortOrder before
    // title, unlike the UPDATE above.
    driver.execute(-1_530_115_000, """
        |INSERT OR IGNORE INTO VideoEntity (id, sortOrder, title, description, duration, stream, thumbnails, restricted, playlistId)
        |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 9) {
          bindString(1, id)
          bindLong(2, sortOrder)
          bindString(3, title)
          bindString(4, description)
          bindLong(5, duration)
          bindString(6, stream)
          bindString(7, thumbnails)
          bindLong(8, if (restricted) 1L else 0L)
          bindString(9, playlistId)
        }
    // Runs only after both statements, so rerun queries see the final row.
    notifyQueries(-1_530_115_000) { allVideoQueries() }
  }

  override fun deleteById(id: String) {
    driver.execute(-1_530_115_002, """DELETE FROM VideoEntity WHERE id = ?""", 1) {
          bindString(1, id)
        }
    notifyQueries(-1_530_115_002) { allVideoQueries() }
  }

  override fun deleteAll() {
    // No placeholders, so the parameter count is 0 and no binder is given.
    driver.execute(-1_530_115_003, """DELETE FROM VideoEntity""", 0)
    notifyQueries(-1_530_115_003) { allVideoQueries() }
  }

  /**
   * Includes the playlist query lists because playlist rows carry video columns and would
   * otherwise keep stale data after a video write.
   */
  private fun allVideoQueries(): List<Query<*>> = database.videoQueries.selectAllByPlaylistId +
      database.videoQueries.selectById + database.playlistQueries.selectPlaylistById +
      database.playlistQueries.selectAllPlaylist

  /**
   * The SQL is fixed except for the WHERE clause, and key is bound to its single placeholder. The
   * INNER JOIN means a video with no matching image row is never returned. Results come in
   * sortOrder order.
   */
  private inner class VideoQuery<out T : Any>(
    queries: MutableList<Query<*>>,
    private val key: String,
    private val where: String,
    private val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(queries, mapper) {
    /**
     * A null identifier keeps this statement out of the driver's statement cache.
     */
    override fun execute(): SqlCursor = driver.executeQuery(null, """
        |SELECT *
        |FROM VideoEntity AS video
        |INNER JOIN VideoImageEntity AS image ON video.id = image.videoId
        |$where
        |ORDER BY video.sortOrder
        """.trimMargin(), 1) {
          bindString(1, key)
        }

    /**
     * Returns the label given at construction, e.g. Video.sq:selectById.
     */
    override fun toString(): String = name
  }
}
