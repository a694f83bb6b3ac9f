/*
 * Supplies fixed build metadata to the Dagger graph as constants; each value is bound under a
 * @Named qualifier, so an injection site must ask for the exact same name string to receive it.
 */
package tv.sny.di

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object AppInfoModule {

    @Provides
    @Named("application_id")
    fun providesAppId(): String = "tv.sny"

    @Provides
    @Named("build_type")
    fun providesBuildType(): String = "release"

    @Provides
    @Named("is_debug")
    fun providesIsDebug(): Boolean = false

    @Provides
    @Named("version_code")
    fun providesVersionCode(): Int = 1000275

    @Provides
    @Named("version_name")
    fun providesVersionName(): String = "1.3.3 (275)"

    @Provides
    @Named("enable_crashlytics")
    fun providesIsCrashlyticsEnabled(): Boolean = true
}
