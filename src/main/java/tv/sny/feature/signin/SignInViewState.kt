/*
 * The sign-in screen's states: loading, signed in, loaded with the stored onboarding flag, or
 * failed with a list of sign-in errors.
 */
package tv.sny.feature.signin

import tv.sny.domain.user.usecases.SignInError
import tv.sny.mvi.ViewState

sealed class SignInViewState : ViewState {
    object Loading : SignInViewState()
    object SignInSuccess: SignInViewState()
    data class Loaded(val isOnboarding: Boolean) : SignInViewState()
    data class Failed(val error: List<SignInError>) : SignInViewState()
}
