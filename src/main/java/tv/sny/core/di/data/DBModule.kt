/*
 * Builds the SQLDelight-backed Database once per process from the generated schema, the column
 * adapters and the IO dispatcher.
 */
package tv.sny.core.di.data

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dispatch.core.DispatcherProvider
import javax.inject.Singleton
import tv.sny.data.db.Database
import tv.sny.data.db.SqldelightSnyDatabase
import tv.sny.data.db.adapter.DatabaseAdapters

@Module
@InstallIn(SingletonComponent::class)
object DBModule {

    /**
     * These adapters are unscoped, so providesDatabase receives a new instance the one time it
     * runs.
     */
    @Provides
    fun providesDatabaseAdapters(): DatabaseAdapters {
        return DatabaseAdapters()
    }

    /**
     * Scoped as a singleton, so every DAO binding in DaoModule reads from this same Database and
     * driver.
     */
    @Singleton
    @Provides
    fun providesDatabase(
        @ApplicationContext context: Context,
        adapters: DatabaseAdapters,
        dispatcherProvider: DispatcherProvider
    ): Database {
        // The driver is created from the generated schema, and Database.create receives the IO
        // dispatcher from the shared DispatcherProvider.
        val sqlDriver = AndroidSqliteDriver(SqldelightSnyDatabase.getSchema(), context, null)
        return Database.create(
            driver = sqlDriver,
            adapters = adapters,
            dispatcher = dispatcherProvider.io,
        )
    }
}
