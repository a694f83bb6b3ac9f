/*
 * Provides the Firebase Crashlytics instance, a CrashLogger built on it, and a
 * CrashlyticsInitializable that joins the app's Initializable set.
 */
package tv.sny.core.di

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.crashlytics.CrashlyticsInitializable
import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable

@Module
@InstallIn(SingletonComponent::class)
object CrashlyticsModule {

    /**
     * Scoped as a singleton, so CrashLogger and the initializer both receive the same Crashlytics
     * binding.
     */
    @Singleton
    @Provides
    fun providesCrashlytics(): FirebaseCrashlytics = Firebase.crashlytics

    @Singleton
    @Provides
    fun providesCrashLogger(
        @ApplicationContext context: Context,
        crashlytics: FirebaseCrashlytics
    ): CrashLogger = CrashLogger(context, crashlytics)


    /**
     * This binding is unscoped, so each request for the set creates a new
     * CrashlyticsInitializable, which AppInitializers then wraps together with the other elements.
     */
    @Provides
    @IntoSet
    fun providesInitializable(
        appInfo: AppInfo,
        crashlytics: FirebaseCrashlytics
    ): Initializable = CrashlyticsInitializable(appInfo, crashlytics)

}
