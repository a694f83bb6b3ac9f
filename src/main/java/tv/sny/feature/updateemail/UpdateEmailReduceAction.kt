/*
 * Actions fed to the update-email reducer: loading, success, or failure carrying the
 * UpdateEmailError.
 */
package tv.sny.feature.updateemail

import tv.sny.domain.user.usecases.UpdateEmailError
import tv.sny.mvi.ReduceAction

sealed class UpdateEmailReduceAction : ReduceAction {
    object Loading : UpdateEmailReduceAction()
    object Success : UpdateEmailReduceAction()
    data class Failed(val error: UpdateEmailError) : UpdateEmailReduceAction()
}
