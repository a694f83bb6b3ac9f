/*
 * Carries the email, password and code that confirmSignUp receives together.
 */
package tv.sny.domain.user.usecases

data class AccountValidation(
  val email: String,
  val password: String,
  val code: String
)
