/*
 * Reduce actions for the reset-password flow: loading, loaded, or failed with a list of errors.
 */
package tv.sny.feature.resetpassword

import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.mvi.ReduceAction

sealed class ResetPasswordReduceAction : ReduceAction {
    object Loading : ResetPasswordReduceAction()
    object Loaded : ResetPasswordReduceAction()
    data class Failed(val error: List<ResetPasswordError>) : ResetPasswordReduceAction()
}
