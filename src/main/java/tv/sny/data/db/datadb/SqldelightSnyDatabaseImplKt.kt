/*
 * Exposes the schema and a factory as extensions on the database interface's class, so callers
 * write SqldelightSnyDatabase::class.newInstance(driver, adapter) without naming the
 * implementation.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import tv.sny.data.db.SqldelightSnyDatabase
import tv.sny.data.db.entities.ScheduleItemEntity

internal val KClass<SqldelightSnyDatabase>.schema: SqlDriver.Schema
  get() = SqldelightSnyDatabaseImpl.Schema

internal fun KClass<SqldelightSnyDatabase>.newInstance(driver: SqlDriver,
    ScheduleItemEntityAdapter: ScheduleItemEntity.Adapter): SqldelightSnyDatabase =
    SqldelightSnyDatabaseImpl(driver, ScheduleItemEntityAdapter)
