/*
 * Returns NameField.Empty only for a zero-length name; any other string is IsValid.
 */
package tv.sny.domain.user.usecases

import tv.sny.domain.user.NameField

object ValidateNameUseCase {
    fun valid(name: String): NameField = when {
        name.isEmpty() -> NameField.Empty
        else -> NameField.IsValid
    }
}
