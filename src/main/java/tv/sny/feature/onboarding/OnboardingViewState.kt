/*
 * Onboarding view state with one Initial case that carries no data.
 */
package tv.sny.feature.onboarding

import tv.sny.mvi.ViewState

sealed class OnboardingViewState : ViewState {
    object Initial : OnboardingViewState()
}
