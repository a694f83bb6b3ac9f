/*
 * The two onboarding user intents, each a stateless singleton handled by the navigation
 * middleware.
 */
package tv.sny.feature.onboarding

import tv.sny.mvi.ViewIntent

sealed class OnboardingViewIntent : ViewIntent {
    object NavigateToHome : OnboardingViewIntent()
    object NavigateToMvpdProviders : OnboardingViewIntent()
}
