/*
 * Builds the app's Database from one SQLDelight-generated database handle and one coroutine
 * dispatcher by wrapping each generated queries object in a DAO implementation. Every DAO gets the
 * same dispatcher, so suspending writes and observed query flows all do their database work there.
 * Only the playlist DAO is given queries from other tables, because it writes playlists, videos
 * and video images together.
 */
package tv.sny.data.db.sqldelight

import kotlinx.coroutines.CoroutineDispatcher
import tv.sny.data.db.Database
import tv.sny.data.db.SqldelightSnyDatabase
import tv.sny.data.db.daos.AgreementDao
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.data.db.daos.UserDao
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.db.daos.VideoImageDao
import tv.sny.data.db.sqldelight.daos.AgreementDaoImpl
import tv.sny.data.db.sqldelight.daos.PlaylistDaoImpl
import tv.sny.data.db.sqldelight.daos.ScheduleDaoImpl
import tv.sny.data.db.sqldelight.daos.UserDaoImpl
import tv.sny.data.db.sqldelight.daos.VideoDaoImpl
import tv.sny.data.db.sqldelight.daos.VideoImageDaoImpl

internal class SnyDatabase(
    db: SqldelightSnyDatabase,
    ioDispatcher: CoroutineDispatcher
) : Database {

    override val agreementDao: AgreementDao = AgreementDaoImpl(db.agreementQueries, ioDispatcher)

    override val userDao: UserDao = UserDaoImpl(db.userQueries, ioDispatcher)

    override val scheduleDao: ScheduleDao = ScheduleDaoImpl(db.scheduleQueries, ioDispatcher)

    /**
     * Shares videoQueries and videoImageQueries with the video and image DAOs below, so both paths
     * write the same tables.
     */
    override val playlistDao: PlaylistDao = PlaylistDaoImpl(
        db.playlistQueries,
        db.videoQueries,
        db.videoImageQueries,
        ioDispatcher
    )

    override val videoDao: VideoDao = VideoDaoImpl(db.videoQueries, ioDispatcher)

    override val videoImageDao: VideoImageDao = VideoImageDaoImpl(db.videoImageQueries, ioDispatcher)
}
