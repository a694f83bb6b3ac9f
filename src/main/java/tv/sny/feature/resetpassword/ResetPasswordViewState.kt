/*
 * Screen states for resetting a password. Failed holds a list, so several errors can be reported
 * together.
 */
package tv.sny.feature.resetpassword

import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.mvi.ViewState

/**
 * Represents UI screen states.
 */
sealed class ResetPasswordViewState : ViewState {
    object Loading : ResetPasswordViewState()

    object Loaded : ResetPasswordViewState()

    data class Failed(val error: List<ResetPasswordError>) : ResetPasswordViewState()
}
