/*
 * Closed set of failures an email update can report; only Unknown carries data, an optional
 * message.
 */
package tv.sny.domain.user.usecases

sealed class UpdateEmailValidationError {
    data class Unknown(val message: String? = null) : UpdateEmailValidationError()
    object TooManyRequests : UpdateEmailValidationError()
    object EmailExists : UpdateEmailValidationError()
    object CodeEmpty : UpdateEmailValidationError()
}
