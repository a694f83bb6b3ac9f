/*
 * Failure cases for an email update; Unknown may carry a reason.
 */
package tv.sny.domain.user.usecases

sealed class UpdateEmailError {
    object EmailEmpty: UpdateEmailError()
    object EmailErrorFormat: UpdateEmailError()
    data class Unknown(val message: String? = null): UpdateEmailError()
}
