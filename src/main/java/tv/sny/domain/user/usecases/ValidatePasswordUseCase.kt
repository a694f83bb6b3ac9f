/*
 * Flags only a zero-length password as Empty; there is no strength or length rule.
 */
package tv.sny.domain.user.usecases

import tv.sny.domain.user.PasswordField

object ValidatePasswordUseCase {
    fun valid(password: String): PasswordField = when {
        password.isEmpty() -> PasswordField.Empty
        else -> PasswordField.IsValid
    }
}
