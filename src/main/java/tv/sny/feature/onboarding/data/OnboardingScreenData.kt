/*
 * Pairs each onboarding page with a composable that takes a click callback.
 */
package tv.sny.feature.onboarding.data

import androidx.compose.runtime.Composable
import tv.sny.feature.onboarding.ui.OnboardingTvProviderSignIn
import tv.sny.feature.signup.SignUpScreen

sealed class OnboardingScreenData(val screen: @Composable (onClick: () -> Unit) -> Unit) {
    /**
     * The sign-up page ignores the click callback it is given.
     */
    object OnboardingSignUpPlaceholderPage : OnboardingScreenData({ SignUpScreen() })
    object OnboardingTvProviderSignInPage : OnboardingScreenData({ onClick -> OnboardingTvProviderSignIn(onClick) })
}
