/*
 * Models the screen as Loading during a request, Failed holding the use case's errors, or Loaded.
 */
package tv.sny.feature.forgotpassword

import tv.sny.domain.user.usecases.ForgotPasswordError
import tv.sny.mvi.ViewState

sealed class ForgotPasswordViewState : ViewState {
    object Loading : ForgotPasswordViewState()

    data class Failed(val error: List<ForgotPasswordError>): ForgotPasswordViewState()

    object Loaded: ForgotPasswordViewState()
}
