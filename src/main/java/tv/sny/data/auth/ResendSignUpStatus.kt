/*
 * Result of resending sign-up: success, unauthenticated error with an optional reason, or unknown
 * error.
 */
package tv.sny.data.auth

sealed class ResendSignUpStatus {
    object Success : ResendSignUpStatus()
    data class UnauthenticatedError(val reason: String? = null): ResendSignUpStatus()
    object UnknownError : ResendSignUpStatus()
}
