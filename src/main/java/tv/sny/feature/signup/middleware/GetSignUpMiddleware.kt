/*
 * Handles sign-up screen intents. A sign-up click reports loading and runs the sign-up use case,
 * then either dispatches the failure and logs one analytics event per error, or navigates to
 * account validation with the entered credentials. A sign-in click navigates to sign-in, and an
 * onboarding check reads the stored flag once and dispatches it. State changes reach the reducer
 * only through the dispatch callback, and currentState is never read here. Analytics labels come
 * from the private constants at the end of the file and are set on a shared event object before
 * each log call.
 */
package tv.sny.feature.signup.middleware

import kotlinx.coroutines.flow.first
import tv.sny.analytics.AnalyticsConstants.AnalyticsEvent
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.GetSignUpUseCase
import tv.sny.domain.user.usecases.SignUp
import tv.sny.domain.user.usecases.SignUpError
import tv.sny.feature.signup.SignUpReduceAction
import tv.sny.feature.signup.SignUpViewIntent
import tv.sny.feature.signup.SignUpViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountValidationNavigation
import tv.sny.navigation.directions.SignInNavigation

/**
 * Middleware for the sign-up flow; it only issues reduce actions, navigation and analytics, and
 * holds no state of its own.
 */
class GetSignUpMiddleware(
    private val getSignUpUseCase: GetSignUpUseCase,
    private val navigationManager: NavigationManager,
    private val appFlowDataStore: AppFlowDataStore,
    private val eventManager: AnalyticsEventManager
) : Middleware<SignUpViewState, SignUpViewIntent, SignUpReduceAction> {
    /**
     * Branches on the intent type; intents not matched below fall through to an empty branch and
     * are ignored.
     */
    override suspend fun process(
        intent: SignUpViewIntent,
        currentState: () -> SignUpViewState,
        dispatch: suspend (action: SignUpReduceAction) -> Unit
    ) {
        when (intent) {
            is SignUpViewIntent.SignUpClick -> {
                // Dispatched before the suspending use case call so the loading state shows while
                // sign-up runs.
                dispatch(SignUpReduceAction.Loading)
                // Field order passed to SignUp is email, password, repeat password, name, last
                // name, taken straight from the intent.
                val result = getSignUpUseCase(
                    SignUp(
                        intent.email,
                        intent.password,
                        intent.repeatPassword,
                        intent.name,
                        intent.lastName
                    )
                )
                when (result) {
                    is UseCaseResult.Failed -> {
                        // The whole error collection goes to the reducer first, then each error is
                        // logged separately.
                        dispatch(SignUpReduceAction.Failed(result.error))
                        // Each error yields its own log call, so a failure with both NameEmpty and
                        // EmailEmpty sends two SignUpError events with two different labels.
                        for (error in result.error) {
                            when (error) {
                                is SignUpError.NameEmpty -> {
                                    // The label is written onto the same
                                    // AnalyticsEvent.SignUpError before each log call, so the label
                                    // must be set right before logEvent or an earlier error's label
                                    // would be reported.
                                    AnalyticsEvent.SignUpError.label = NAME_EMPTY
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.LastNameEmpty -> {
                                    AnalyticsEvent.SignUpError.label = LAST_NAME_EMPTY
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.EmailEmpty -> {
                                    AnalyticsEvent.SignUpError.label = EMAIL_EMPTY
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.EmailErrorFormat -> {
                                    AnalyticsEvent.SignUpError.label = EMAIL_ERROR_FORMAT
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.EmailExists -> {
                                    AnalyticsEvent.SignUpError.label = EMAIL_EXISTS
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.PasswordEmpty -> {
                                    AnalyticsEvent.SignUpError.label = PASSWORD_EMPTY
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.ReenterPasswordEmpty -> {
                                    AnalyticsEvent.SignUpError.label = REENTER_PASSWORD_EMPTY
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                is SignUpError.PasswordsAreIncorrect -> {
                                    AnalyticsEvent.SignUpError.label = PASSWORDS_ARE_INCORRECT
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                                else -> {
                                    // Any SignUpError not matched above is still logged, under the
                                    // generic label.
                                    AnalyticsEvent.SignUpError.label = UNKNOWN_ERROR
                                    eventManager.logEvent(event = AnalyticsEvent.SignUpError)
                                }
                            }
                        }
                    }
                    is UseCaseResult.Succeed -> {
                        // No reduce action is dispatched on success, so the loading state is not
                        // cleared here before navigation. The email and password are passed on to
                        // the account validation destination.
                        navigationManager.navigate(AccountValidationNavigation.credentials.with(
                            intent.email,
                            intent.password
                        ))
                    }
                }
            }
            is SignUpViewIntent.SignInClick -> {
                // The sign-in destination is built with its pop-on-result option.
                navigationManager.navigate(
                    SignInNavigation.withShouldPopOnResult()
                )
            }

            is SignUpViewIntent.CheckIsOnboarding -> {
                // first() suspends until the flow emits, takes that single value and stops
                // collecting, so later changes to the flag are not observed.
                val isOnboardingCompleted = appFlowDataStore.isOnboardingCompleted().first()
                dispatch(SignUpReduceAction.IsOnboarding(isOnboardingCompleted))
            }

            else -> {}
        }
    }
}

/**
 * Fixed labels attached to the SignUpError analytics event, one per matched error type.
 */
private const val NAME_EMPTY = "Name field empty"

private const val LAST_NAME_EMPTY = "Last name field empty"

private const val EMAIL_EMPTY = "E-mail field empty"

private const val EMAIL_ERROR_FORMAT = "E-mail incorrect format"

private const val EMAIL_EXISTS = "E-mail exists"

private const val PASSWORD_EMPTY = "Password field empty"

private const val REENTER_PASSWORD_EMPTY = "Re-enter password field empty"

private const val PASSWORDS_ARE_INCORRECT = "Passwords don't match"

/**
 * Label for errors that match none of the specific branches.
 */
private const val UNKNOWN_ERROR = "Unknown error"
