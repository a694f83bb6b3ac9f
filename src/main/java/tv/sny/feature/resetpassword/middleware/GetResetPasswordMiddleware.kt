/*
 * Handles the reset-password screen's two actionable intents by calling a use case, reporting
 * progress and errors through dispatch, and navigating on success. Each handled intent first
 * dispatches Loading, then branches on the UseCaseResult: a failure becomes a Failed action for
 * the reducer, and a success moves the user to another screen. Any other intent falls to the else
 * branch and changes neither state nor navigation.
 */
package tv.sny.feature.resetpassword.middleware

import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.ForgotPassword
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.domain.user.usecases.GetResetPasswordUseCase
import tv.sny.domain.user.usecases.ResetPassword
import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.feature.resetpassword.ResetPasswordReduceAction
import tv.sny.feature.resetpassword.ResetPasswordViewIntent
import tv.sny.feature.resetpassword.ResetPasswordViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.ResetPasswordNavigation
import tv.sny.navigation.directions.SignInNavigation

class GetResetPasswordMiddleware(
    private val getResetPasswordUseCase: GetResetPasswordUseCase,
    private val getForgotPasswordUseCase: GetForgotPasswordUseCase,
    private val navigationManager: NavigationManager
) : Middleware<ResetPasswordViewState, ResetPasswordViewIntent, ResetPasswordReduceAction> {
    override suspend fun process(
        intent: ResetPasswordViewIntent,
        currentState: () -> ResetPasswordViewState,
        dispatch: suspend (ResetPasswordReduceAction) -> Unit
    ) {
        when (intent) {
            is ResetPasswordViewIntent.ResetPasswordClicked -> {
                dispatch.invoke(ResetPasswordReduceAction.Loading)

                val resetPassword = ResetPassword(intent.password, intent.confirmPassword, intent.code)

                // The use case is awaited here, so Loading is already in the state while it runs;
                // on failure its error list is passed to Failed unchanged.
                when (val result = getResetPasswordUseCase(resetPassword)) {
                    is UseCaseResult.Failed -> {
                        dispatch.invoke(ResetPasswordReduceAction.Failed(result.error))
                    }
                    is UseCaseResult.Succeed -> {
                        // On success only navigation happens; no reduce action is dispatched on
                        // this path.
                        navigationManager.navigate(SignInNavigation.withShouldPopOnResult())
                    }
                }
            }

            is ResetPasswordViewIntent.ResendSecurityCode -> {
                dispatch.invoke(ResetPasswordReduceAction.Loading)

                val forgotPassword = ForgotPassword(intent.email)

                when (val result = getForgotPasswordUseCase(forgotPassword)) {
                    is UseCaseResult.Failed -> {
                        // The use case's own error is discarded and replaced by a single
                        // ResendSecurityCodeError, so the screen gets the same resend error
                        // whatever went wrong.
                        dispatch.invoke(ResetPasswordReduceAction.Failed(listOf(ResetPasswordError.ResendSecurityCodeError)))
                    }
                    is UseCaseResult.Succeed -> {
                        // Navigates to the reset-password destination with the same email, then
                        // dispatches Loaded to replace the Loading state.
                        navigationManager.navigate(ResetPasswordNavigation.withEmail(intent.email))
                        dispatch.invoke(ResetPasswordReduceAction.Loaded)
                    }
                }
            }

            else -> Unit
        }
    }
}
