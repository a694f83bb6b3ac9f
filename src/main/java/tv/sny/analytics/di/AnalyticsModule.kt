/*
 * Supplies Dagger bindings for analytics: the FirebaseAnalytics instance from the Firebase KTX
 * accessor, and an AnalyticsEventManager wrapped around Firebase.analytics.
 */
package tv.sny.analytics.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.Module
import dagger.Provides
import tv.sny.analytics.AnalyticsEventManager

@Module
object AnalyticsModule {

    @Provides
    fun providesFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    @Provides
    fun providesAnalytics(): AnalyticsEventManager = AnalyticsEventManager(Firebase.analytics)
}
