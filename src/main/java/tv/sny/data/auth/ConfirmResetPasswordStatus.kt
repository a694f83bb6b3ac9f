/*
 * Outcomes of confirming a password reset. Password and security-code failures are separate
 * objects, and only UnauthenticatedError carries an optional reason.
 */
package tv.sny.data.auth

sealed class ConfirmResetPasswordStatus {
    object UnknownError : ConfirmResetPasswordStatus()
    object PasswordError : ConfirmResetPasswordStatus()
    object SecurityCodeError : ConfirmResetPasswordStatus()
    object Success :  ConfirmResetPasswordStatus()
    data class UnauthenticatedError(val reason: String? = null) : ConfirmResetPasswordStatus()
}
