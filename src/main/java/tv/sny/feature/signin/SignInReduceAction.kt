/*
 * The actions that the sign-in store's reducer applies to the view state.
 */
package tv.sny.feature.signin

import tv.sny.domain.user.usecases.SignInError
import tv.sny.mvi.ReduceAction

sealed class SignInReduceAction : ReduceAction {
    object Loading : SignInReduceAction()
    /**
     * Carries a list, so several sign-in errors can be reported at once.
     */
    data class Failed(val error: List<SignInError>) : SignInReduceAction()
    object SignInSuccess : SignInReduceAction()
    data class IsOnboarding(val value: Boolean) : SignInReduceAction()
}
