/*
 * Outcomes of a sign-up attempt. A duplicate email and a rejected password are reported apart from
 * generic and unauthenticated failures.
 */
package tv.sny.data.auth

sealed class AuthSignUpStatus {
    object SignedUp : AuthSignUpStatus()
    object UnknownError : AuthSignUpStatus()
    object EmailExistsError : AuthSignUpStatus()
    object PasswordError : AuthSignUpStatus()
    data class UnauthenticatedError(val reason: String? = null) : AuthSignUpStatus()
}
