/*
 * Maps rows of the ScheduleItemEntity table to Kotlin values and writes changes back through a
 * SqlDriver. Each read method exists twice: a generic form that hands the twelve decoded columns
 * to a caller's mapper, and a form that builds ScheduleItemEntity from them. Reads return Query
 * objects that keep themselves in one of three listener lists, and every write notifies all three
 * lists so that any open query can run again. The notifications column goes through the database's
 * adapter, encoded on write and decoded on read.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.ScheduleItemEntity
import tv.sny.data.db.entities.ScheduleQueries

/**
 * Runs on the given driver; the transaction support comes from TransacterImpl, and the adapters
 * are taken from the database passed in.
 */
internal class ScheduleQueriesImpl(
  val database: SqldelightSnyDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ScheduleQueries {
  /**
   * Each list holds the live queries of one kind; a copy-on-write list lets listeners be added or
   * removed while a notification walks the list.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAllFilter: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position in SELECT * order, so the table's column order must match indexes
   * 0 to 11. A null in any of the first nine columns fails on the !! operator. The live column
   * comes back as a Long, so 1 gives true and any other value, such as 0 or 2, gives false.
   */
  override fun <T : Any> selectAll(mapper: (
    id: String,
    type: String,
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?
  ) -> T): Query<T> = Query(-1750108337, selectAll, driver, "Schedule.sq", "selectAll",
      """
      |SELECT *
      |FROM ScheduleItemEntity
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      database.scheduleItemEntityAdapter.notificationsAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * Passes the twelve values straight to the constructor in column order.
   */
  override fun selectAll(): Query<ScheduleItemEntity> = selectAll { id, type, startTime, endTime,
      title, subTitle, description, live, notifications, mobileImage, tvHdImage, tvFhdImage ->
    ScheduleItemEntity(
      id,
      type,
      startTime,
      endTime,
      title,
      subTitle,
      description,
      live,
      notifications,
      mobileImage,
      tvHdImage,
      tvFhdImage
    )
  }

  /**
   * Same decoding as selectAll; only the query, which binds type and filter, differs.
   */
  override fun <T : Any> selectAllFilter(
    type: String,
    filter: String,
    mapper: (
      id: String,
      type: String,
      startTime: String,
      endTime: String,
      title: String,
      subTitle: String,
      description: String,
      live: Boolean,
      notifications: List<String>,
      mobileImage: String?,
      tvHdImage: String?,
      tvFhdImage: String?
    ) -> T
  ): Query<T> = SelectAllFilterQuery(type, filter) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      database.scheduleItemEntityAdapter.notificationsAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  /**
   * The parameter is renamed type_ so it does not shadow the outer type argument.
   */
  override fun selectAllFilter(type: String, filter: String): Query<ScheduleItemEntity> =
      selectAllFilter(type, filter) { id, type_, startTime, endTime, title, subTitle, description,
      live, notifications, mobileImage, tvHdImage, tvFhdImage ->
    ScheduleItemEntity(
      id,
      type_,
      startTime,
      endTime,
      title,
      subTitle,
      description,
      live,
      notifications,
      mobileImage,
      tvHdImage,
      tvFhdImage
    )
  }

  /**
   * Yields no row or one row per matching id; the Query decides how an empty or multiple result is
   * handled.
   */
  override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    type: String,
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!! == 1L,
      database.scheduleItemEntityAdapter.notificationsAdapter.decode(cursor.getString(8)!!),
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11)
    )
  }

  override fun selectById(id: String): Query<ScheduleItemEntity> = selectById(id) { id_, type,
      startTime, endTime, title, subTitle, description, live, notifications, mobileImage, tvHdImage,
      tvFhdImage ->
    ScheduleItemEntity(
      id_,
      type,
      startTime,
      endTime,
      title,
      subTitle,
      description,
      live,
      notifications,
      mobileImage,
      tvHdImage,
      tvFhdImage
    )
  }

  /**
   * Deleting an id that is not present changes nothing, yet listeners are still notified.
   */
  override fun deleteById(id: String) {
    driver.execute(706835731, """DELETE FROM ScheduleItemEntity WHERE id = ?""", 1) {
          bindString(1, id)
        }
    // All three lists are notified, not just selectById, because removing a row can change the
    // results of every read.
    notifyQueries(706835731) {
      database.scheduleQueries.selectAll + database.scheduleQueries.selectAllFilter +
          database.scheduleQueries.selectById
    }
  }

  /**
   * Has no bound arguments, so the count passed to the driver is 0.
   */
  override fun deleteAll() {
    driver.execute(-392842176, """DELETE FROM ScheduleItemEntity""", 0)
    notifyQueries(-392842176) {
      database.scheduleQueries.selectAll + database.scheduleQueries.selectAllFilter +
          database.scheduleQueries.selectById
    }
  }

  /**
   * Works in two statements. For an id that has no row, the UPDATE matches nothing and the INSERT
   * adds the row. For an id that has a row, the UPDATE rewrites it, and the INSERT is dropped only
   * if it breaks a table constraint, as SQLite defines OR IGNORE. The type column is written only
   * by the INSERT, so an existing row keeps its old type.
   */
  override fun upsert(
    startTime: String,
    endTime: String,
    title: String,
    subTitle: String,
    description: String,
    live: Boolean,
    notifications: List<String>,
    mobileImage: String?,
    tvHdImage: String?,
    tvFhdImage: String?,
    id: String,
    type: String
  ) {
    driver.execute(646203286, """
        |UPDATE ScheduleItemEntity
        |    SET
        |        startTime = ?,
        |        endTime = ?,
        |        title = ?,
        |        subTitle = ?,
        |        description = ?,
        |        live = ?,
        |        notifications = ?,
        |        mobileImage = ?,
        |        tvHdImage = ?,
        |        tvFhdImage = ?
        |    WHERE id = ?
        """.trimMargin(), 11) {
          bindString(1, startTime)
          bindString(2, endTime)
          bindString(3, title)
          bindString(4, subTitle)
          bindString(5, description)
          // SQLite has no boolean type, so true is stored as 1 and false as 0, which matches the
          // == 1L test on read.
          bindLong(6, if (live) 1L else 0L)
          // The list is stored as one string that the adapter produces; reads decode it with the
          // same adapter.
          bindString(7,
              database.scheduleItemEntityAdapter.notificationsAdapter.encode(notifications))
          bindString(8, mobileImage)
          bindString(9, tvHdImage)
          bindString(10, tvFhdImage)
          bindString(11, id)
        }
    // Bind indexes follow this statement's column list, with id first, not the UPDATE's order,
    // where id is last.
    driver.execute(646203287, """
        |INSERT OR IGNORE INTO ScheduleItemEntity (id, type, startTime, endTime, title, subTitle, description, live, notifications, mobileImage, tvHdImage, tvFhdImage)
        |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?,  ?, ?, ?)
        """.trimMargin(), 12) {
          bindString(1, id)
          bindString(2, type)
          bindString(3, startTime)
          bindString(4, endTime)
          bindString(5, title)
          bindString(6, subTitle)
          bindString(7, description)
          bindLong(8, if (live) 1L else 0L)
          bindString(9,
              database.scheduleItemEntityAdapter.notificationsAdapter.encode(notifications))
          bindString(10, mobileImage)
          bindString(11, tvHdImage)
          bindString(12, tvFhdImage)
        }
    // Runs only after both statements, so listeners see the finished upsert.
    notifyQueries(-1514409691) {
      database.scheduleQueries.selectAll + database.scheduleQueries.selectAllFilter +
          database.scheduleQueries.selectById
    }
  }

  /**
   * Registers in selectAllFilter, so the write methods' notifications reach every filtered query
   * that is open.
   */
  private inner class SelectAllFilterQuery<out T : Any>(
    public val type: String,
    public val filter: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectAllFilter, mapper) {
    /**
     * The filter is bound unchanged, so it holds no wildcards unless the caller adds them:
     * "%news%" finds titles that contain news, while "news" matches only the exact text, and
     * SQLite's LIKE ignores ASCII case.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1368115289, """
    |SELECT *
    |FROM ScheduleItemEntity
    |WHERE type = ? AND (title LIKE ? OR subTitle LIKE ?)
    """.trimMargin(), 3) {
      bindString(1, type)
      // The same value goes to both placeholders, so a row matches when either its title or its
      // subTitle fits the pattern.
      bindString(2, filter)
      bindString(3, filter)
    }

    override fun toString(): String = "Schedule.sq:selectAllFilter"
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * Executes on each run of the query, so a re-run after a notification reads the current rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1581257700, """
    |SELECT *
    |FROM ScheduleItemEntity
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "Schedule.sq:selectById"
  }
}
