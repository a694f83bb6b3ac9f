/*
 * Enumerates sign-up failures, from empty or badly formatted fields to an existing email or
 * mismatched passwords; Unknown may carry a message.
 */
package tv.sny.domain.user.usecases

sealed class SignUpError {
    object NameEmpty: SignUpError()
    object LastNameEmpty: SignUpError()
    object EmailEmpty: SignUpError()
    object PasswordEmpty: SignUpError()
    object ReenterPasswordEmpty: SignUpError()
    object EmailExists: SignUpError()
    object EmailErrorFormat: SignUpError()
    object PasswordsAreIncorrect: SignUpError()
    data class Unknown(val message: String? = null): SignUpError()
}
