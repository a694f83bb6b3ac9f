/*
 * Lists the errors that resending the email-update code can report; Unknown may carry a message.
 */
package tv.sny.domain.user.usecases

sealed class ResendUpdateEmailCodeError {
    data class Unknown(val message: String? = null) : ResendUpdateEmailCodeError()
    object EmailEmpty : ResendUpdateEmailCodeError()
    object EmailErrorFormat : ResendUpdateEmailCodeError()

}
