/*
 * Reduce actions for the forgot-password flow: start loading, finish loading, or fail with a list
 * of errors.
 */
package tv.sny.feature.forgotpassword

import tv.sny.domain.user.usecases.ForgotPasswordError
import tv.sny.mvi.ReduceAction

sealed class ForgotPasswordReduceAction: ReduceAction {
    object Loading: ForgotPasswordReduceAction()
    object Loaded: ForgotPasswordReduceAction()
    data class Failed(val error: List<ForgotPasswordError>): ForgotPasswordReduceAction()
}
