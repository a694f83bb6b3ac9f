/*
 * Forgot-password failures: a missing email, a malformed email, or anything else with an optional
 * message.
 */
package tv.sny.domain.user.usecases

sealed class ForgotPasswordError {
  object EmailEmpty : ForgotPasswordError()
  object EmailErrorFormat : ForgotPasswordError()
  data class Unknown(val message: String? = null) : ForgotPasswordError()
}
