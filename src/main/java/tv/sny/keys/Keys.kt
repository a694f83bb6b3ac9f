package tv.sny.keys

import java.util.Properties

/**
 * The app's keys and its root URL, read from the plain settings file keys.properties shipped
 * beside this class; each key has a release and a debug value.
 */
object Keys {

    private val settings = Properties().apply {
        Keys::class.java.getResourceAsStream("keys.properties")!!.use { load(it) }
    }

    private fun key(name: String, isRelease: Boolean): String =
        settings.getProperty((if (isRelease) "release." else "debug.") + name)

    fun configUrl(isRelease: Boolean) = key("configUrl", isRelease)
    fun adbss(isRelease: Boolean) = key("adbss", isRelease)
    fun nonProductionEnvironment(isRelease: Boolean) = key("nonProductionEnvironment", isRelease)
    fun appArn(isRelease: Boolean) = key("appArn", isRelease)
    fun liveGamesArn(isRelease: Boolean) = key("liveGamesArn", isRelease)
    fun upcomingGamesArn(isRelease: Boolean) = key("upcomingGamesArn", isRelease)
    fun convivaKey(isRelease: Boolean) = key("convivaKey", isRelease)
    fun cognitoIdentityPoolId(isRelease: Boolean) = key("cognitoIdentityPoolId", isRelease)
}
