/*
 * Result of resending the update-email message: success, unauthenticated error with an optional
 * reason, or unknown error.
 */
package tv.sny.data.auth

sealed class ResendUpdateEmailStatus {
    object Success : ResendUpdateEmailStatus()
    data class UnauthenticatedError(val reason: String? = null): ResendUpdateEmailStatus()
    object UnknownError : ResendUpdateEmailStatus()
}
