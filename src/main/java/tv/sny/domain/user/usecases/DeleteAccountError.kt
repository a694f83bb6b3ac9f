/*
 * Delete-account failures: one carrying an optional message, one without.
 */
package tv.sny.domain.user.usecases

sealed class DeleteAccountError {
  data class Error(val message: String? = null) : DeleteAccountError()
  object UnknownError : DeleteAccountError()
}
