/*
 * Turns account validation screen intents into use case calls, navigation and reducer actions. The
 * validate and resend intents first dispatch Loading, then await their use case and dispatch
 * Failed with its error on failure. A successful validation records onboarding as completed and
 * navigates to the account screen, while a successful resend dispatches ResendSignUpCodeSuccess.
 * ResetInitialState only dispatches Loaded, and any other intent dispatches nothing.
 */
package tv.sny.feature.accountvalidation.middleware

import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.AccountValidation
import tv.sny.domain.user.usecases.GetAccountValidationUseCase
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase
import tv.sny.feature.accountvalidation.AccountValidationReduceAction
import tv.sny.feature.accountvalidation.AccountValidationViewIntent
import tv.sny.feature.accountvalidation.AccountValidationViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountNavigation

class GetAccountValidationMiddleware(
    private val getAccountValidationUseCase: GetAccountValidationUseCase,
    private val getResendSignUpCodeUseCase: GetResendSignUpCodeUseCase,
    private val navigationManager: NavigationManager,
    private val dataStoreManager: AppFlowDataStore
) : Middleware<AccountValidationViewState, AccountValidationViewIntent, AccountValidationReduceAction> {

    /**
     * Actions passed to dispatch are applied by the reducer; dispatch suspends, so each action is
     * handed off before the next step runs.
     */
    override suspend fun process(
        intent: AccountValidationViewIntent,
        currentState: () -> AccountValidationViewState,
        dispatch: suspend (AccountValidationReduceAction) -> Unit
    ) {
        when (intent) {
            is AccountValidationViewIntent.ResetInitialState -> dispatch(AccountValidationReduceAction.Loaded)
            is AccountValidationViewIntent.AccountValidationClicked -> {
                // Dispatching Loading before the use case call lets the UI show progress for the
                // whole request, and Failed later replaces it on error.
                dispatch(AccountValidationReduceAction.Loading)
                // Email, password and code from the intent are passed by position, so their order
                // must match AccountValidation's constructor.
                val accountValidation = AccountValidation(
                    intent.email,
                    intent.password,
                    intent.code
                )
                // Results other than Failed or Succeed fall to else and dispatch nothing, which
                // leaves the state at Loading.
                when (
                    val result =
                        getAccountValidationUseCase.invoke(
                            accountValidation
                        )
                ) {
                    is UseCaseResult.Failed -> dispatch(AccountValidationReduceAction.Failed(result.error))
                    is UseCaseResult.Succeed -> {
                        // Validation done: mark onboarding as completed and go to the account screen
                        dataStoreManager.setOnboardingCompleted(true)
                        // No reduce action is dispatched on success, so the view state stays
                        // Loading while navigation moves the user away.
                        navigationManager.navigate(AccountNavigation)
                    }
                    else -> Unit
                }
            }
            is AccountValidationViewIntent.ResendSignUpCodeClicked -> {
                // Requesting a new sign-up code needs only the email; the password and code from
                // the screen are not sent.
                dispatch(AccountValidationReduceAction.Loading)
                when (
                    val result =
                        getResendSignUpCodeUseCase.invoke(
                            intent.email
                        )
                ) {
                    is UseCaseResult.Failed -> dispatch(AccountValidationReduceAction.Failed(result.error))
                    is UseCaseResult.Succeed -> {
                        // Unlike validation success, a successful resend keeps the user on this
                        // screen and moves the state to ResendSignUpCodeSuccess.
                        dispatch(AccountValidationReduceAction.ResendSignUpCodeSuccess)
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
