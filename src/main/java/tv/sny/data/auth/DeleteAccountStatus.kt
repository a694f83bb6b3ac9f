/*
 * Result of deleting an account: success, unauthenticated error with an optional reason, or
 * unknown error.
 */
package tv.sny.data.auth

sealed class DeleteAccountStatus {
    object Success : DeleteAccountStatus()
    data class UnauthenticatedError(val reason: String? = null): DeleteAccountStatus()
    object UnknownError : DeleteAccountStatus()
}
