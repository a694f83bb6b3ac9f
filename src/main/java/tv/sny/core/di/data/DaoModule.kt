/*
 * Exposes each DAO property of the singleton Database as its own injectable binding, so consumers
 * can depend on one DAO instead of the whole database.
 */
package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import tv.sny.data.db.Database
import tv.sny.data.db.daos.AgreementDao
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.data.db.daos.UserDao
import tv.sny.data.db.daos.VideoDao
import tv.sny.data.db.daos.VideoImageDao

@Module
@InstallIn(SingletonComponent::class)
object DaoModule {

    /**
     * These bindings are unscoped, but each one reads a property of the single Database instance.
     */
    @Provides
    fun providesAgreementDao(database: Database): AgreementDao = database.agreementDao

    @Provides
    fun providesScheduleDao(database: Database): ScheduleDao = database.scheduleDao

    @Provides
    fun providesUserDao(database: Database): UserDao = database.userDao

    @Provides
    fun providesVideoDao(database: Database): VideoDao = database.videoDao

    @Provides
    fun providesPlaylistDao(database: Database): PlaylistDao = database.playlistDao

    @Provides
    fun providesVideoImagesDao(database: Database): VideoImageDao = database.videoImageDao
}
