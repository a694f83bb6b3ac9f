/*
 * States the update-email screen renders: initial, loading, success, or failure carrying the
 * UpdateEmailError; the store starts in Initial.
 */
package tv.sny.feature.updateemail

import tv.sny.domain.user.usecases.UpdateEmailError
import tv.sny.mvi.ViewState

sealed class UpdateEmailViewState : ViewState {
    object Initial : UpdateEmailViewState()
    object Loading : UpdateEmailViewState()
    object Success : UpdateEmailViewState()
    data class Failed(val error: UpdateEmailError) : UpdateEmailViewState()
}
