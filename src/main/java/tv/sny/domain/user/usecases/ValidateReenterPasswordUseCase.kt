/*
 * Checks a repeated password: emptiness is tested first, so an empty reentry never reports
 * NotEquals; otherwise exact, case-sensitive equality decides.
 */
package tv.sny.domain.user.usecases

import tv.sny.domain.user.ReenterPasswordField

object ValidateReenterPasswordUseCase {
    fun valid(password: String, reenterPassword: String): ReenterPasswordField = when {
        reenterPassword.isEmpty() -> ReenterPasswordField.Empty
        password != reenterPassword -> ReenterPasswordField.NotEquals
        else -> ReenterPasswordField.IsValid
    }
}
