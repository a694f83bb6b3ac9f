/*
 * Builds the singleton AppInfo from named build values that other modules must bind, and derives
 * the release flag from the build type.
 */
package tv.sny.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import tv.sny.core.info.AppInfo
import tv.sny.core.info.SnyAppInfo

@Module
@InstallIn(SingletonComponent::class)
object AppInfoModule {
    /**
     * The String, Int and Boolean bindings consumed below must be registered under exactly these
     * qualifier names.
     */
    const val APPLICATION_ID = "application_id"
    const val BUILD_TYPE = "build_type"
    const val VERSION_NAME = "version_name"
    const val VERSION_CODE = "version_code"
    const val IS_DEBUG = "is_debug"
    const val ENABLE_CRASHLYTICS = "enable_crashlytics"

    @Provides
    @Singleton
    internal fun providesAppInfo(
        @Named(APPLICATION_ID) appId: String,
        @Named(BUILD_TYPE) buildType: String,
        @Named(VERSION_NAME) versionName: String,
        @Named(VERSION_CODE) versionCode: Int,
        @Named(IS_DEBUG) isDebug: Boolean,
        @Named(ENABLE_CRASHLYTICS) isCrashlyticsEnabled: Boolean
    ): AppInfo {
        // isRelease is true only for the exact, case-sensitive build type "release"; for example,
        // "debug" or "Release" gives false.
        return SnyAppInfo(
            appId, buildType, versionName, versionCode, isDebug,
            isRelease = buildType == "release",
            enableCrashlytics = isCrashlyticsEnabled,
        )
    }
}
