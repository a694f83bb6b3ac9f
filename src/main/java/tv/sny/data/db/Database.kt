/*
 * Declares the app database as a set of DAOs, together with a factory that builds it over a given
 * SQL driver. The factory first creates the SQLDelight database, passing it the list-of-strings
 * adapter for schedule items. It then wraps that database in SnyDatabase, along with the
 * dispatcher handed in for IO work.
 */
package tv.sny.data.db

import com.squareup.sqldelight.db.SqlDriver

import kotlinx.coroutines.CoroutineDispatcher

import tv.sny.data.db.adapter.DatabaseAdapters
import tv.sny.data.db.daos.AgreementDao
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.data.db.daos.UserDao
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.db.daos.VideoImageDao
import tv.sny.data.db.entities.ScheduleItemEntity
import tv.sny.data.db.sqldelight.SnyDatabase

interface Database {

    val agreementDao: AgreementDao

    val playlistDao: PlaylistDao
    val scheduleDao: ScheduleDao
    val userDao: UserDao
    val videoDao: VideoDao
    val videoImageDao: VideoImageDao

    companion object Factory {
        fun create(
            driver: SqlDriver,
            adapters: DatabaseAdapters,
            dispatcher: CoroutineDispatcher
        ): Database {

            // SQLDelight takes its column adapters at construction, so the ScheduleItemEntity
            // adapter has to be built from the supplied adapters before the database exists.
            val db: SqldelightSnyDatabase = SqldelightSnyDatabase(
                driver, ScheduleItemEntity.Adapter(adapters.getListOfStringsAdapter())
            )
            return SnyDatabase(
                db = db,
                ioDispatcher = dispatcher
            )
        }
    }
}
