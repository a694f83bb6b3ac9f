/*
 * Defines the actions a reducer receives to change sign-up state: loading, failure carrying
 * errors, or an onboarding flag.
 */
package tv.sny.feature.signup

import tv.sny.domain.user.usecases.SignUpError
import tv.sny.mvi.ReduceAction

sealed class SignUpReduceAction : ReduceAction {
    object Loading : SignUpReduceAction()
    data class Failed(val error: List<SignUpError>) : SignUpReduceAction()
    data class IsOnboarding(val value: Boolean) : SignUpReduceAction()

}
