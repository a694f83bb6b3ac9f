/*
 * Provides the MvpdManager by building an AdobeMvpdManagerFactory from the application context and
 * the MVPD data store, then calling create on it.
 */
package tv.sny.di.mvpd

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import tv.sny.data.mvpd.MvpdManager
import tv.sny.data.mvpd.adobe.AdobeMvpdManagerFactory
import tv.sny.data.mvpd.store.MvpdDataStore

@Module
object MvpdManagerModule {

    @Singleton
    @Provides
    fun providesMvpdManager(
        @ApplicationContext context: Context,
        mvpdDataStore: MvpdDataStore,
    ): MvpdManager {
        return AdobeMvpdManagerFactory(
            context,
            mvpdDataStore,
        ).create()
    }
}
