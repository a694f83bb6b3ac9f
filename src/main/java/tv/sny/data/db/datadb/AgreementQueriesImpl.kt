/*
 * Runs agreement queries on a SqlDriver: a select by id, deletes and an upsert. Each read is a
 * Query registered in the selectById list, and every write then calls notifyQueries on that list
 * so observers of live selects re-run. Mappers turn cursor columns 0 and 1 into id and
 * pageContent.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.AgreementEntity
import tv.sny.data.db.entities.AgreementQueries

internal class AgreementQueriesImpl(
  private val database: SqldelightSnyDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AgreementQueries {
  /**
   * Holds the live SelectByIdQuery instances; it is passed to each Query's constructor and handed
   * to notifyQueries after writes.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> selectById(id: String, mapper: (id: String, pageContent: String) -> T):
      Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  override fun selectById(id: String): Query<AgreementEntity> = selectById(id) { id_, pageContent ->
    AgreementEntity(
      id_,
      pageContent
    )
  }

  override fun deleteById(id: String) {
    driver.execute(2081081988, """DELETE FROM AgreementEntity WHERE id = ?""", 1) {
          bindString(1, id)
        }
    // Re-runs any active selectById queries so that observers see the row disappear.
    notifyQueries(2081081988) { database.agreementQueries.selectById }
  }

  override fun deleteAll() {
    driver.execute(-1872532305, """DELETE FROM AgreementEntity""", 0)
    notifyQueries(-1872532305) { database.agreementQueries.selectById }
  }

  /**
   * Upsert runs an UPDATE, then an INSERT OR IGNORE: an existing id gets its new content and the
   * insert is skipped, while a new id matches no row, so the insert adds it.
   */
  override fun upsert(pageContent: String, id: String) {
    driver.execute(1291208007, """
        |UPDATE AgreementEntity
        |    SET pageContent = ?
        |    WHERE id = ?
        """.trimMargin(), 2) {
          bindString(1, pageContent)
          bindString(2, id)
        }
    driver.execute(1291208008,
        """
        |INSERT OR IGNORE INTO AgreementEntity (id, pageContent)
        |    VALUES (?, ?)
        """.trimMargin(), 2) {
          // The bind order flips here because the INSERT lists id before pageContent.
          bindString(1, id)
          bindString(2, pageContent)
        }
    notifyQueries(256091926) { database.agreementQueries.selectById }
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1339463339,
        """SELECT *
        |FROM AgreementEntity
        |WHERE id = ?""".trimMargin(), 1) {
          bindString(1, id)
        }

    override fun toString(): String = "Agreement.sq:selectById"
  }
}
