/*
 * Describes the SQLDelight-backed database as one query object per entity group, with transaction
 * support inherited from Transacter. The companion builds an instance through invoke, which
 * delegates to the newInstance extension on the interface's KClass. It also exposes the schema
 * through getSchema, which a driver can use to create the tables.
 */
package tv.sny.data.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

import tv.sny.data.db.datadb.newInstance
import tv.sny.data.db.datadb.schema
import tv.sny.data.db.entities.AgreementQueries
import tv.sny.data.db.entities.PlaylistQueries
import tv.sny.data.db.entities.ScheduleItemEntity
import tv.sny.data.db.entities.ScheduleQueries
import tv.sny.data.db.entities.UserQueries
import tv.sny.data.db.entities.VideoImageQueries
import tv.sny.data.db.entities.VideoQueries

interface SqldelightSnyDatabase: Transacter {

    val agreementQueries: AgreementQueries
    val playlistQueries: PlaylistQueries
    val scheduleQueries: ScheduleQueries
    val userQueries: UserQueries
    val videoImageQueries: VideoImageQueries
    val videoQueries: VideoQueries

    companion object {
        /**
         * Because invoke is an operator, callers write SqldelightSnyDatabase(driver, adapter) as
         * if calling a constructor. The adapter is passed positionally after the named driver
         * argument.
         */
        operator fun invoke(driver: SqlDriver, ScheduleItemEntityAdapter: ScheduleItemEntity.Adapter): SqldelightSnyDatabase =
            SqldelightSnyDatabase::class.newInstance(
                driver = driver,
                ScheduleItemEntityAdapter
            )

        fun getSchema(): SqlDriver.Schema = SqldelightSnyDatabase::class.schema
    }
}
