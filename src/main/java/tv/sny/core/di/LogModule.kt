/*
 * Passes the multibound Antilog set, empty as shown, and the CrashLogger into a LogInitializer
 * registered as an app Initializable.
 */
package tv.sny.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import io.github.aakira.napier.Antilog
import tv.sny.core.crashlytics.CrashLogger
import tv.sny.core.init.Initializable
import tv.sny.core.log.LogInitializer

@Module
@InstallIn(SingletonComponent::class)
object LogModule {
    /**
     * Declares the Antilog set even while it is empty, so that the injected Set<Antilog> always
     * resolves.
     */
    @ElementsIntoSet
    @Provides
    fun providesAntilogs(): Set<Antilog> {
        // Supply Antilogs here
        return setOf()
    }

    @Provides
    @IntoSet
    fun provideLogInitializer(antilogs: Set<@JvmSuppressWildcards Antilog>, crashLogger: CrashLogger): Initializable {
        return LogInitializer(antilogs, crashLogger)
    }
}
