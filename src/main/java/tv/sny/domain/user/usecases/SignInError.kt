/*
 * Lists the sign-in failure cases; only Unknown carries an optional message.
 */
package tv.sny.domain.user.usecases

sealed class SignInError {
    object EmailEmpty: SignInError()
    object PasswordEmpty: SignInError()
    object EmailErrorFormat: SignInError()
    object SignedInNotComplete: SignInError()
    data class Unknown(val message: String? = null): SignInError()
}
