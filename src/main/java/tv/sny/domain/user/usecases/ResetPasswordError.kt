/*
 * Lists each way a password reset can fail: singleton cases for each distinct failure, plus
 * Unknown for anything else.
 */
package tv.sny.domain.user.usecases

sealed class ResetPasswordError {
    object SecurityCodeError: ResetPasswordError()
    object CodeEmpty: ResetPasswordError()
    object PasswordEmpty: ResetPasswordError()
    object ConfirmPasswordEmpty: ResetPasswordError()
    object PasswordsAreIncorrect: ResetPasswordError()
    object ResendSecurityCodeError: ResetPasswordError()
    /**
     * Message defaults to null when no reason is known.
     */
    data class Unknown(val message: String? = null): ResetPasswordError()
}
