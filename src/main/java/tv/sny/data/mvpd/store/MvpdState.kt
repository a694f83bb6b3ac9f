/*
 * Immutable snapshot of stored settings; null fields mean unset when read and left unchanged when
 * passed to update.
 */
package tv.sny.data.mvpd.store

data class MvpdState(
    val requestorId: String? = null,
    val softwareStatement: String? = null,
    val nonProductionEnvironment: String? = null,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val accessToken: String? = null,
    val currentMvpdId: String? = null,
    val deviceId: String? = null
)
