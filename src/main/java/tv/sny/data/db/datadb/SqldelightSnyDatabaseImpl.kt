/*
 * Builds the database object that hands out one query object per table and describes the version-1
 * schema. Every query object shares this instance's driver and receives the instance itself, so a
 * write in one query object can notify listeners held by another through it. The schema's create
 * runs six CREATE TABLE statements in sequence. Each statement has a null identifier and zero
 * bound parameters.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import tv.sny.data.db.SqldelightSnyDatabase
import tv.sny.data.db.entities.ScheduleItemEntity

/**
 * Extends TransacterImpl on the same driver that is handed to every query object below.
 */
internal class SqldelightSnyDatabaseImpl(
  driver: SqlDriver,
  internal val scheduleItemEntityAdapter: ScheduleItemEntity.Adapter
) : TransacterImpl(driver), SqldelightSnyDatabase {
  /**
   * Fields initialise in order and pass this before construction ends, so a query constructor that
   * read later fields of the database would see them unset.
   */
  override val agreementQueries: AgreementQueriesImpl = AgreementQueriesImpl(this, driver)

  override val playlistQueries: PlaylistQueriesImpl = PlaylistQueriesImpl(this, driver)

  override val scheduleQueries: ScheduleQueriesImpl = ScheduleQueriesImpl(this, driver)

  override val userQueries: UserQueriesImpl = UserQueriesImpl(this, driver)

  override val videoQueries: VideoQueriesImpl = VideoQueriesImpl(this, driver)

  override val videoImageQueries: VideoImageQueriesImpl = VideoImageQueriesImpl(this, driver)

  /**
   * The version is fixed at 1, and create builds every table from scratch.
   */
  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    override fun create(driver: SqlDriver): Unit {
      driver.execute(null, """
          |CREATE TABLE UserEntity (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    username TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE AgreementEntity (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    pageContent TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE VideoImageEntity(
          |    videoId TEXT NOT NULL PRIMARY KEY,
          |    xSmall TEXT NOT NULL,
          |    small TEXT NOT NULL,
          |    medium TEXT NOT NULL,
          |    large TEXT NOT NULL,
          |    xLarge TEXT NOT NULL,
          |    poster TEXT NOT NULL,
          |    FOREIGN KEY (videoId) REFERENCES VideoEntity(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
      // sortOrder becomes 0 when an insert leaves it out.
      driver.execute(null, """
          |CREATE TABLE PlaylistEntity(
          |    id TEXT NOT NULL PRIMARY KEY,
          |    title TEXT NOT NULL,
          |    sortOrder INTEGER DEFAULT 0 NOT NULL
          |)
          """.trimMargin(), 0)
      // Only the three image columns accept null, and live is an integer defaulting to 0.
      driver.execute(null, """
          |CREATE TABLE ScheduleItemEntity (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    type TEXT NOT NULL,
          |    startTime TEXT NOT NULL,
          |    endTime TEXT NOT NULL,
          |    title TEXT NOT NULL,
          |    subTitle TEXT NOT NULL,
          |    description TEXT NOT NULL,
          |    live INTEGER DEFAULT 0 NOT NULL,
          |    notifications TEXT NOT NULL,
          |    mobileImage TEXT,
          |    tvHdImage TEXT,
          |    tvFhdImage TEXT
          |)
          """.trimMargin(), 0)
      // Rows are keyed by id together with playlistId, so one video id can appear once per
      // playlist. While SQLite foreign-key enforcement is on, deleting a playlist removes its
      // videos.
      driver.execute(null, """
          |CREATE TABLE VideoEntity(
          |    id TEXT NOT NULL,
          |    sortOrder INTEGER DEFAULT 0 NOT NULL,
          |    title TEXT NOT NULL,
          |    description TEXT NOT NULL,
          |    duration INTEGER NOT NULL,
          |    stream TEXT NOT NULL,
          |    thumbnails TEXT NOT NULL,
          |    restricted INTEGER DEFAULT 0 NOT NULL,
          |    playlistId TEXT NOT NULL,
          |    PRIMARY KEY (id, playlistId),
          |    FOREIGN KEY (playlistId) REFERENCES PlaylistEntity(id) ON DELETE CASCADE
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
