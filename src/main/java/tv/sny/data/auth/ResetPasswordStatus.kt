/*
 * Result of resetting a password: success, unauthenticated error with an optional reason, or
 * unknown error.
 */
package tv.sny.data.auth

sealed class ResetPasswordStatus {
    object Success : ResetPasswordStatus()
    data class UnauthenticatedError(val reason: String? = null): ResetPasswordStatus()
    object UnknownError : ResetPasswordStatus()
}
