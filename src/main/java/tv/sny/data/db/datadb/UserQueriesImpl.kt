/*
 * Runs the user table's SQL on the shared driver: one lookup by id and three writes. Lookup
 * queries register their listeners in the selectById list. After each write, notifyQueries is
 * called with that list, read from the database's userQueries, so every active lookup is told its
 * data changed.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.UserEntity
import tv.sny.data.db.entities.UserQueries

internal class UserQueriesImpl(
  private val database: SqldelightSnyDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), UserQueries {
  /**
   * Copy-on-write, so notification can walk the list while queries add or remove listeners.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, with 0 as id and 1 as username. Both are NOT NULL in the table,
   * which is what the !! relies on.
   */
  override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    username: String
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun selectById(id: String): Query<UserEntity> = selectById(id) { id_, username ->
    UserEntity(
      id_,
      username
    )
  }

  override fun deleteById(id: String) {
    driver.execute(197919687, """DELETE FROM UserEntity WHERE id = ?""", 1) {
          bindString(1, id)
        }
    notifyQueries(197919687) { database.userQueries.selectById }
  }

  override fun deleteAll() {
    driver.execute(-1933279476, """DELETE FROM UserEntity""", 0)
    notifyQueries(-1933279476) { database.userQueries.selectById }
  }

  /**
   * The update runs first and then an insert-or-ignore. For an existing id, the username changes
   * and the insert is skipped by the primary key. For a new id, the update matches no row and the
   * insert adds it. The two statements bind their parameters in opposite order.
   */
  override fun upsert(username: String, id: String) {
    driver.execute(-1758792886, """
        |UPDATE UserEntity
        |    SET username = ?
        |    WHERE id = ?
        """.trimMargin(), 2) {
          bindString(1, username)
          bindString(2, id)
        }
    driver.execute(-1758792885, """
        |INSERT OR IGNORE INTO UserEntity (id, username)
        |    VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(1, id)
          bindString(2, username)
        }
    notifyQueries(2143418841) { database.userQueries.selectById }
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor {
      val result = driver.executeQuery(1072341656, """
      |SELECT *
      |FROM UserEntity
      |WHERE id = ?
      """.trimMargin(), 1) {
            bindString(1, id)
          }
      return result
    }

    override fun toString(): String = "User.sq:selectById"
  }
}
