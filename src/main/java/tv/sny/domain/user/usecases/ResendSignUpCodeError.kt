/*
 * Lists the errors that resending the sign-up code can report; Unknown may carry a message.
 */
package tv.sny.domain.user.usecases

sealed class ResendSignUpCodeError {
    data class Unknown(val message: String? = null) : ResendSignUpCodeError()
    object EmailEmpty : ResendSignUpCodeError()
    object EmailErrorFormat : ResendSignUpCodeError()

}
