/*
 * Holds mutable MVPD session fields and an auth status, and builds StreamAuthorizationData only
 * when all five fields are set and the status is authenticated. When that getter yields null,
 * getMissingValueMessage names the first unset field in the same order. logOut resets the status
 * and clears the provider fields.
 */
package tv.sny.data.mvpd.adobe.state

import io.github.aakira.napier.Napier
import tv.sny.data.mvpd.StreamAuthorizationData
import tv.sny.data.mvpd.adobe.MVPD_AUTH_STATUS_AUTHENTICATED
import tv.sny.data.mvpd.adobe.MVPD_AUTH_STATUS_NOT_AUTHENTICATED

data class AdobeMvpdState(
    var mediaToken: String? = null,
    var mvpdUserId: String? = null,
    var mvpdZipCode: String? = null,
    var deviceInstallationId: String? = null,
    var mvpdId: String? = null,
    var authStatus: Int = MVPD_AUTH_STATUS_NOT_AUTHENTICATED,
) {
    private fun isAuthenticated(): Boolean {
        return authStatus == MVPD_AUTH_STATUS_AUTHENTICATED
    }

    
    /**
     * Recomputed and logged on every read; returns null at the first unset field.
     */
    val streamAuthorizationData: StreamAuthorizationData? get() {
        // The media token is masked so it never reaches the log
        Napier.d { copy(mediaToken = mediaToken?.let { "***" }).toString() }
        // Local vals are needed because mutable properties cannot be smart-cast to non-null.
        val mediaToken = mediaToken ?: return null
        val mvpdUserId = mvpdUserId ?: return null
        val mvpdZipCode = mvpdZipCode ?: return null
        val deviceInstallationId = deviceInstallationId ?: return null
        val mvpdId =mvpdId ?: return null

        
        // Status is checked only after every field is present, which is why the message function
        // can answer "Unknown".
        return if (isAuthenticated()) {
            StreamAuthorizationData(
                mediaToken,
                mvpdUserId,
                mvpdZipCode,
                deviceInstallationId,
                mvpdId
            )
        } else {
            null
        }}

    /**
     * Checks fields in the getter's order; "Unknown" means all are set and null came only from
     * authStatus not being MVPD_AUTH_STATUS_AUTHENTICATED.
     */
    fun getMissingValueMessage(): String = when {
        mediaToken == null -> "Media token is required"
        mvpdUserId == null -> "MVPD User ID is required (this is provided by MVPD SDK)"
        mvpdZipCode == null -> "MVPD Zip Code is required (this is provided by MVPD SDK)"
        deviceInstallationId == null -> "Device Installation ID is required"
        mvpdId == null -> "MVPD ID is required (provider is not selected)"
        else -> "Unknown"
    }

    /**
     * mediaToken and deviceInstallationId survive, so after logOut the getter stops at mvpdUserId
     * and the message reports the MVPD User ID.
     */
    fun logOut() {
        authStatus = MVPD_AUTH_STATUS_NOT_AUTHENTICATED
        mvpdId = null
        mvpdZipCode = null
        mvpdUserId = null
    }
}
