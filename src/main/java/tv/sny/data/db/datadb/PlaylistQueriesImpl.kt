/*
 * Reads and writes playlist rows through a SqlDriver and joins each playlist to its videos and
 * their images. The two read methods build Query objects whose listeners are held in the two list
 * fields. The write methods run plain SQL and then call notifyQueries with those lists, so live
 * queries run again. Rows are decoded by column position, so the column order of the SELECT * join
 * must match the order of the mapper's parameters.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.PlaylistQueries
import tv.sny.data.db.entities.SelectAllPlaylist
import tv.sny.data.db.entities.SelectPlaylistById

internal class PlaylistQueriesImpl(
  private val `database`: SqldelightSnyDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), PlaylistQueries {
  /**
   * Holds listeners of every selectAllPlaylist query; the copy-on-write list lets notifyQueries
   * walk a snapshot while listeners are added or removed.
   */
  internal val selectAllPlaylist: MutableList<Query<*>> = copyOnWriteList()

  internal val selectPlaylistById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns 0 to 2 come from the playlist, 3 to 11 from the video and 12 to 18 from the image,
   * matching the join order. The inner joins drop playlists without videos and videos without
   * images, and each result row is one image row. Column 10 is read as a number, so only 1 maps to
   * true and 0 or any other value gives false. Any null column makes the !! throw.
   */
  public override fun <T : Any> selectAllPlaylist(mapper: (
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
  ) -> T): Query<T> = Query(1_192_563_174, selectAllPlaylist, driver, "Playlist.sq",
      "selectAllPlaylist",
      """
          |SELECT *
          |FROM PlaylistEntity AS playlist
          |INNER JOIN VideoEntity AS video ON playlist.id = video.playlistId
          |INNER JOIN VideoImageEntity AS image ON video.id = image.videoId
          |ORDER BY playlist.sortOrder, video.sortOrder
          """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getString(18)!!
    )
  }

  /**
   * Passes the 19 decoded values straight into SelectAllPlaylist in the same order.
   */
  public override fun selectAllPlaylist(): Query<SelectAllPlaylist> = selectAllPlaylist { id,
      title, sortOrder, id_, sortOrder_, title_, description, duration, stream, thumbnails,
      isFavorite, playlistId, videoId, xSmall, small, medium, large, xLarge, poster ->
    SelectAllPlaylist(
      id,
      title,
      sortOrder,
      id_,
      sortOrder_,
      title_,
      description,
      duration,
      stream,
      thumbnails,
      isFavorite,
      playlistId,
      videoId,
      xSmall,
      small,
      medium,
      large,
      xLarge,
      poster
    )
  }

  /**
   * Decodes rows the same way as selectAllPlaylist, but the query object keeps id, so each run
   * after a notification binds the same id again.
   */
  public override fun <T : Any> selectPlaylistById(id: String, mapper: (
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
  ) -> T): Query<T> = SelectPlaylistByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getLong(10)!! == 1L,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getString(13)!!,
      cursor.getString(14)!!,
      cursor.getString(15)!!,
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getString(18)!!
    )
  }

  /**
   * The lambda names the first column id_ so it does not shadow the method's id parameter; id__ is
   * then the video's id column.
   */
  public override fun selectPlaylistById(id: String): Query<SelectPlaylistById> =
      selectPlaylistById(id) { id_, title, sortOrder, id__, sortOrder_, title_, description,
      duration, stream, thumbnails, isFavorite, playlistId, videoId, xSmall, small, medium, large,
      xLarge, poster ->
    SelectPlaylistById(
      id_,
      title,
      sortOrder,
      id__,
      sortOrder_,
      title_,
      description,
      duration,
      stream,
      thumbnails,
      isFavorite,
      playlistId,
      videoId,
      xSmall,
      small,
      medium,
      large,
      xLarge,
      poster
    )
  }

  public override fun deleteById(id: String): Unit {
    driver.execute(-1_891_327_730, """DELETE FROM PlaylistEntity WHERE id = ?""", 1) {
          bindString(1, id)
        }
    // Listeners of the video queries are told as well, so those queries run again after the
    // playlist row is gone.
    notifyQueries(-1_891_327_730, {database.videoQueries.selectAllByPlaylistId +
        database.videoQueries.selectById + database.playlistQueries.selectPlaylistById +
        database.playlistQueries.selectAllPlaylist})
  }

  public override fun deleteAll(): Unit {
    // With no WHERE clause, this removes every playlist row.
    driver.execute(1_185_914_085, """DELETE FROM PlaylistEntity""", 0)
    notifyQueries(1_185_914_085, {database.videoQueries.selectAllByPlaylistId +
        database.videoQueries.selectById + database.playlistQueries.selectPlaylistById +
        database.playlistQueries.selectAllPlaylist})
  }

  public override fun upsert(
    title: String,
    sortOrder: Long,
    id: String,
  ): Unit {
    // Upsert runs in two steps. If a row with this id exists, the UPDATE changes it and the
    // following INSERT OR IGNORE is skipped on conflict; if none exists, the UPDATE touches zero
    // rows and the INSERT adds it.
    driver.execute(-1_796_721_071,
        """
        |UPDATE PlaylistEntity
        |    SET
        |        title = ?,
        |        sortOrder = ?
        |    WHERE id = ?
        """.trimMargin(), 3) {
          bindString(1, title)
          bindLong(2, sortOrder)
          bindString(3, id)
        }
    // The bind order here is id, title, sortOrder, while the UPDATE above binds title, sortOrder,
    // id, following each statement's placeholders.
    driver.execute(-1_796_721_070,
        """
        |INSERT OR IGNORE INTO PlaylistEntity (id, title, sortOrder)
        |    VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(1, id)
          bindString(2, title)
          bindLong(3, sortOrder)
        }
    // Only the playlist queries are notified here, because this change writes only to
    // PlaylistEntity.
    notifyQueries(-667_790_688, {database.playlistQueries.selectPlaylistById +
        database.playlistQueries.selectAllPlaylist})
  }

  /**
   * Is an inner class so that execute can reach the outer driver, and it registers in the outer
   * selectPlaylistById listener list.
   */
  inner class SelectPlaylistByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectPlaylistById, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(-333_996_079,
        """
        |SELECT *
        |FROM PlaylistEntity AS playlist
        |INNER JOIN VideoEntity AS video ON playlist.id = video.playlistId
        |INNER JOIN VideoImageEntity AS image ON video.id = image.videoId
        |WHERE playlist.id = ?
        |ORDER BY playlist.sortOrder, video.sortOrder
        """.trimMargin(), 1) {
          bindString(1, id)
        }

    /**
     * Gives the query a readable label made of the source file and the query name.
     */
    public override fun toString(): String = "Playlist.sq:selectPlaylistById"
  }
}
