/*
 * Login state: logged-in carries the user's sub, email-verification flag, names and email, while
 * not-logged-in carries only a reason.
 */
package tv.sny.data.auth

sealed class UserAuthStatus {
    data class LoggedIn(val sub: String, val isEmailVerified: Boolean, val givenName: String, val familyName: String, val email:String) : UserAuthStatus()
    data class NotLoggedIn(val reason: String = "") : UserAuthStatus()
}
