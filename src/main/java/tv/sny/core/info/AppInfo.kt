package tv.sny.core.info

/**
 * Build metadata plus per-environment keys and URLs. SnyAppInfo picks each key from isRelease, so
 * release and non-release builds get different values from one interface.
 */
interface AppInfo {

    /**
     * Application id of the build.
     */
    val applicationId: String

    /**
     * Build type of the build.
     */
    val buildType: String

    /**
     * Version name of the build.
     */
    val versionName: String

    /**
     * Version code of the build.
     */
    val versionCode: Int

    /**
     * True if this is a debug build.
     */
    val isDebug: Boolean

    /**
     * True if this is a release build.
     */
    val isRelease: Boolean

    /**
     * Conviva key.
     */
    val convivaKey: String

    /**
     * Conviva gateway url.
     */
    val convivaGateway: String

    /**
     * True if crashlytics is enabled.
     */
    val enableCrashlytics: Boolean

    /**
     * contains all the initial config info, the config url points to this file
     */
    val configUrl: String

    /**
     * app arn playback
     */
    val appArn: String

    /**
     * live games arn playback
     */
    val liveGamesArn: String

    /**
     * upcoming games arn playback
     */
    val upcominGamesArn: String

    /**
     * Chosen by isRelease like the other keys.
     */
    val adbss: String

    /**
     * keys and urls for non prod testing
     */
    val nonProductionEnvironment: String
}
