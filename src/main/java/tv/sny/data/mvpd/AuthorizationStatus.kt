/*
 * Authorization outcome: Valid carries stream data, and Failed carries the resource id, error code
 * and message.
 */
package tv.sny.data.mvpd

sealed class AuthorizationStatus {
    data class Valid(val data: StreamAuthorizationData) : AuthorizationStatus()
    data class Failed(
        val resourceId: String,
        val errorCode: String,
        val errorMessage: String,
    ) : AuthorizationStatus()
}
