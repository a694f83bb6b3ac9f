/*
 * Implements AppInfo from build values passed in, picking each key, URL and ARN from Keys by the
 * isRelease flag. Only the analytics gateway is fixed.
 */
package tv.sny.core.info

import tv.sny.keys.Keys

data class SnyAppInfo(
    override val applicationId: String,
    override val buildType: String,
    override val versionName: String,
    override val versionCode: Int,
    override val isDebug: Boolean,
    override val isRelease: Boolean,
    override val enableCrashlytics: Boolean,
) : AppInfo {
    /**
     * These values are computed once per instance and left out of equals and hashCode. Calling
     * copy with a new isRelease recomputes them.
     */
    override val convivaKey = Keys.convivaKey(isRelease)
    override val convivaGateway = "https://analytics-gateway.example"

    override val configUrl = Keys.configUrl(isRelease)

    override val appArn = Keys.appArn(isRelease)
    override val liveGamesArn = Keys.liveGamesArn(isRelease)
    override val upcominGamesArn = Keys.upcomingGamesArn(isRelease)
    override val adbss = Keys.adbss(isRelease)
    override val nonProductionEnvironment = Keys.nonProductionEnvironment(isRelease)
}
