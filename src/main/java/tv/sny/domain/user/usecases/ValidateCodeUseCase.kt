/*
 * Returns CodeField.Empty for a zero-length code and CodeField.IsValid otherwise, so a code of
 * spaces is valid.
 */
package tv.sny.domain.user.usecases

import tv.sny.domain.user.CodeField

object ValidateCodeUseCase {
    fun valid(code: String): CodeField = when {
        code.isEmpty() -> CodeField.Empty
        else -> CodeField.IsValid
    }
}
