/*
 * Turns onboarding intents into navigation side effects. It never reads the current state and
 * never dispatches a reduce action.
 */
package tv.sny.feature.onboarding.middlewares

import tv.sny.core.datastore.DataStoreManager
import tv.sny.feature.onboarding.OnboardingReduceAction
import tv.sny.feature.onboarding.OnboardingViewIntent
import tv.sny.feature.onboarding.OnboardingViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.MvpdProviderSignInNavigation
import tv.sny.navigation.directions.WatchNavigation

class OnboardingNavigationMiddleware(
    private val navigation: NavigationManager,
    private val dataStoreManager: DataStoreManager,
) : Middleware<OnboardingViewState, OnboardingViewIntent, OnboardingReduceAction> {

    override suspend fun process(
        intent: OnboardingViewIntent,
        currentState: () -> OnboardingViewState,
        dispatch: suspend (OnboardingReduceAction) -> Unit
    ) {
        when (intent) {
            is OnboardingViewIntent.NavigateToHome -> {
                // Marks onboarding complete before navigating to the watch destination; only this
                // intent changes the stored flag.
                dataStoreManager.setOnboardingCompleted(true)
                navigation.navigate(WatchNavigation)
            }

            is OnboardingViewIntent.NavigateToMvpdProviders -> navigation.navigate(
                MvpdProviderSignInNavigation.withShouldPopOnResult(
                    false
                )
            )
        }
    }
}
