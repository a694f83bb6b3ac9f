/*
 * Creates one DataStoreManagerImpl and binds it to both narrower interfaces, so code that injects
 * AppFlowDataStore or NotificationSettingsDataStore receives the same singleton.
 */
package tv.sny.core.di.data

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.core.datastore.DataStoreManager
import tv.sny.core.datastore.DataStoreManagerImpl
import tv.sny.data.notificationsettings.NotificationSettingsDataStore

@Module
@InstallIn(SingletonComponent::class)
abstract class DataStoreManagerModule {

    /**
     * Binds only casts the singleton to the interface type; no new instance is created for each
     * interface.
     */
    @Binds
    abstract fun bindAppFlowDataStore(dataStoreManager: DataStoreManager): AppFlowDataStore

    @Binds
    abstract fun bindNotificationSettingsDataStore(dataStoreManager: DataStoreManager): NotificationSettingsDataStore

    /**
     * The Provides method sits in a companion object because the module is an abstract class that
     * holds Binds methods.
     */
    companion object {

        @Singleton
        @Provides
        fun provideDataStoreManager(@ApplicationContext context: Context): DataStoreManager =
            DataStoreManagerImpl(context)
    }
}
