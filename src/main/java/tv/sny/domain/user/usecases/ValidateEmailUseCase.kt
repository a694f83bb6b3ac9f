/*
 * Checks an email in order: empty gives Empty, a failed full-string pattern match gives
 * ErrorFormat, else IsValid.
 */
package tv.sny.domain.user.usecases

import java.util.regex.Pattern

import tv.sny.domain.user.EmailField

object ValidateEmailUseCase {
    fun valid(email: String): EmailField = when {
        email.isEmpty() -> EmailField.Empty
        !Pattern.matches("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+\$", email) -> EmailField.ErrorFormat
        else -> EmailField.IsValid
    }
}
