/*
 * Turns a ForgotPasswordClicked intent into a request. It dispatches Loading and calls the use
 * case with the entered email. On failure it dispatches Failed with the errors; on success it
 * navigates to reset password and dispatches Loaded.
 */
package tv.sny.feature.forgotpassword.middleware

import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.ForgotPassword
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.feature.forgotpassword.ForgotPasswordReduceAction
import tv.sny.feature.forgotpassword.ForgotPasswordViewIntent
import tv.sny.feature.forgotpassword.ForgotPasswordViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.ResetPasswordNavigation

class GetForgotPasswordMiddleware(
    private val getForgotPasswordUseCase: GetForgotPasswordUseCase,
    private val navigationManager: NavigationManager
) : Middleware<ForgotPasswordViewState, ForgotPasswordViewIntent, ForgotPasswordReduceAction> {

    override suspend fun process(
        intent: ForgotPasswordViewIntent,
        currentState: () -> ForgotPasswordViewState,
        dispatch: suspend (ForgotPasswordReduceAction) -> Unit
    ) {
        // Any other intent falls to the empty branch, so nothing is dispatched and the state is
        // left as it is.
        when (intent) {
            is ForgotPasswordViewIntent.ForgotPasswordClicked -> {
                // Loading is dispatched before the suspending call, so the state shows the pending
                // request while it runs.
                dispatch(ForgotPasswordReduceAction.Loading)
                val forgotPassword = ForgotPassword(intent.email)
                when (val result = getForgotPasswordUseCase.invoke(forgotPassword)) {
                    is UseCaseResult.Failed -> {
                        dispatch(ForgotPasswordReduceAction.Failed(result.error))
                    }
                    is UseCaseResult.Succeed -> {
                        // The submitted email is passed on to the reset-password direction, and
                        // navigation is requested before the state returns to Loaded.
                        navigationManager.navigate(ResetPasswordNavigation.withEmail(intent.email))
                        dispatch(ForgotPasswordReduceAction.Loaded)
                    }
                }
            }
            else -> { }
        }
    }
}
