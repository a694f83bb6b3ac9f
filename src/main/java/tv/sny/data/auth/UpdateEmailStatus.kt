/*
 * Result of updating the email: success, unauthenticated error with an optional reason, or unknown
 * error.
 */
package tv.sny.data.auth

sealed class UpdateEmailStatus {
    object Success : UpdateEmailStatus()
    data class UnauthenticatedError(val reason: String? = null): UpdateEmailStatus()
    object UnknownError : UpdateEmailStatus()
}
