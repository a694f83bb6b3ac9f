/*
 * Outcomes of confirming a sign-up. A distinct not-complete state sits alongside confirmed
 * success, generic failure and unauthenticated failure.
 */
package tv.sny.data.auth

sealed class ConfirmSignUpStatus {
    object UnknownError : ConfirmSignUpStatus()
    object ConfirmedSignedUp : ConfirmSignUpStatus()
    object ConfirmSignUpNotComplete : ConfirmSignUpStatus()
    data class UnauthenticatedError(val reason: String? = null) : ConfirmSignUpStatus()
}
