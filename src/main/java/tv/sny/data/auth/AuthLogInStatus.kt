/*
 * Possible outcomes of a sign-in attempt. Only UnauthenticatedError carries data: an optional
 * reason that defaults to null.
 */
package tv.sny.data.auth

sealed class AuthLogInStatus {
    object SignedIn : AuthLogInStatus()
    object SignedInNotComplete : AuthLogInStatus()
    object UnknownError : AuthLogInStatus()
    data class UnauthenticatedError(val reason: String? = null) : AuthLogInStatus()
}
