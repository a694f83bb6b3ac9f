/*
 * Holds a password reset request: new password, its confirmation and code.
 */
package tv.sny.domain.user.usecases

data class ResetPassword(
  val password: String,
  val confirmPassword: String,
  val code: String
)
