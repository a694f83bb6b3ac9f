package tv.sny.conviva

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable

/**
 * Supplies Conviva objects to Dagger. The initializer joins the set of Initializable items. The
 * analytics manager is a singleton, so every injection point shares one session state.
 */
@Module
class ConvivaModule {

    @Provides
    @IntoSet
    fun initializer(
        appInfo: AppInfo,
        @ApplicationContext context: Context
    ): Initializable {
        return ConvivaInitializer(context,appInfo)
    }

    @Provides
    @Singleton
    fun provideConvivaAnalytics(
        @ApplicationContext context: Context
    ): ConvivaAnalyticsManager {
        return ConvivaAnalyticsManagerImpl(context)
    }
}
