/*
 * Validation failures: an empty code, an unfinished confirmation, or anything else with an
 * optional message.
 */
package tv.sny.domain.user.usecases

sealed class AccountValidationError {
  object CodeEmpty : AccountValidationError()
  object AccountValidationNotComplete : AccountValidationError()
  data class Unknown(val message: String? = null) : AccountValidationError()
}
