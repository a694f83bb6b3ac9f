/*
 * Classifies a last name: zero length yields Empty, and anything else, even spaces, yields
 * IsValid.
 */
package tv.sny.domain.user.usecases

import tv.sny.domain.user.LastNameField

object ValidateLastNameUseCase {
    fun valid(lastName: String): LastNameField = when {
        lastName.isEmpty() -> LastNameField.Empty
        else -> LastNameField.IsValid
    }
}
