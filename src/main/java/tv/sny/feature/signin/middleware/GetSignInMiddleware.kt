/*
 * Turns sign-in screen intents into reducer actions, navigation calls and analytics events. A
 * sign-in click dispatches Loading and then runs the sign-in use case with the typed email and
 * password. On failure it dispatches the use case's errors. On success it records analytics and
 * then either pops the back stack or dispatches SignInSuccess. The other intents open the
 * forgot-password, sign-up or watch screens, or read the onboarding flag from the data store and
 * dispatch it.
 */
package tv.sny.feature.signin.middleware

import kotlinx.coroutines.flow.first
import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.GetSignInUseCase
import tv.sny.domain.user.usecases.SignIn
import tv.sny.feature.signin.SignInReduceAction
import tv.sny.feature.signin.SignInViewIntent
import tv.sny.feature.signin.SignInViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.ForgotPasswordNavigation
import tv.sny.navigation.directions.SignUpNavigation
import tv.sny.navigation.directions.WatchNavigation

class GetSignInMiddleware(
    private val getSignInUseCase: GetSignInUseCase,
    private val navigationManager: NavigationManager,
    private val appFlowDataStore: AppFlowDataStore,
    private val eventManager: AnalyticsEventManager
) : Middleware<SignInViewState, SignInViewIntent, SignInReduceAction> {

    override suspend fun process(
        intent: SignInViewIntent,
        currentState: () -> SignInViewState,
        dispatch: suspend (SignInReduceAction) -> Unit
    ) {
        when (intent) {
            is SignInViewIntent.SignInClick -> {
                // Loading is dispatched before the suspending use-case call, so the screen is in
                // the loading state while the call runs.
                dispatch(SignInReduceAction.Loading)
                when (val result = getSignInUseCase(SignIn(intent.email, intent.password))) {
                    is UseCaseResult.Failed -> dispatch(SignInReduceAction.Failed(result.error))
                    is UseCaseResult.Succeed -> {
                        // The login property and success event are recorded only for a Succeed
                        // result, and before any navigation or state change.
                        eventManager.setUserProperty("Login_Status", "logged_in")
                        eventManager.logEvent(AnalyticsConstants.AnalyticsEvent.SingInSignInSuccess)
                        onSignInSuccess(intent.shouldPopOnResult, dispatch)
                    }
                }
            }

            is SignInViewIntent.ForgotPasswordClick -> {
                // An empty email opens the plain forgot-password destination; otherwise the route
                // is built with withEmail so it carries the typed email.
                if (intent.email.isEmpty())
                    navigationManager.navigate(ForgotPasswordNavigation)
                else
                    navigationManager.navigate(ForgotPasswordNavigation.email.withEmail(intent.email))
            }

            is SignInViewIntent.SignUpClick -> {
                navigationManager.navigate(SignUpNavigation)
            }

            is SignInViewIntent.NavigateToHome -> {
                // The onboarding flag is written before navigating to the watch screen, so it is
                // already set when that screen opens.
                appFlowDataStore.setOnboardingCompleted(true)
                navigationManager.navigate(WatchNavigation)
            }

            is SignInViewIntent.CheckIsOnboarding -> {
                // first() suspends until the flag's flow emits, then takes only that one value and
                // ignores later changes.
                val isOnboarding = appFlowDataStore.isOnboardingCompleted().first()
                dispatch(SignInReduceAction.IsOnboarding(isOnboarding))
            }

            else -> {}
        }
    }

    private suspend fun onSignInSuccess(
        shouldPopOnResult: Boolean,
        dispatch: suspend (SignInReduceAction) -> Unit
    ) {
        // If true, a successful sign-in returns to the previous screen and no SignInSuccess action
        // is dispatched.
        if (shouldPopOnResult) {
            navigationManager.popBackStack()
        } else {
            dispatch(SignInReduceAction.SignInSuccess)
        }
    }
}
