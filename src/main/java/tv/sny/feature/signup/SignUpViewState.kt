/*
 * Screen states for sign-up: loading, loaded with the onboarding flag, or failed with a list of
 * sign-up errors.
 */
package tv.sny.feature.signup

import tv.sny.domain.user.usecases.SignUpError
import tv.sny.mvi.ViewState

sealed class SignUpViewState : ViewState {
    object Loading : SignUpViewState()
    data class Loaded(val isOnboarding: Boolean) : SignUpViewState()
    data class Failed(val error: List<SignUpError>) : SignUpViewState()
}
