/*
 * Handles the update-email submit intent by dispatching Loading, calling the update use case with
 * the entered email, then dispatching Failed or Success. On success it then navigates to the
 * credentials step, passing the same email along.
 */
package tv.sny.feature.updateemail.middleware

import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.UpdateEmail
import tv.sny.domain.user.usecases.UpdateEmailUseCase
import tv.sny.feature.updateemail.UpdateEmailReduceAction
import tv.sny.feature.updateemail.UpdateEmailViewIntent
import tv.sny.feature.updateemail.UpdateEmailViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.UpdateEmailValidationNavigation

class UpdateEmailMiddleware(
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val navigationManager: NavigationManager
) : Middleware<UpdateEmailViewState, UpdateEmailViewIntent, UpdateEmailReduceAction> {
    override suspend fun process(
        intent: UpdateEmailViewIntent,
        currentState: () -> UpdateEmailViewState,
        dispatch: suspend (UpdateEmailReduceAction) -> Unit
    ) {
        // Any other intent is ignored, so no action is dispatched for it.
        if (intent !is UpdateEmailViewIntent.Update) return

        // Dispatched before the use case call so the state becomes Loading, which disables the
        // submit button during the request.
        dispatch(UpdateEmailReduceAction.Loading)

        val params = UpdateEmail(
            email = intent.email
        )

        when (val result = updateEmailUseCase(params)) {
            is UseCaseResult.Failed -> {
                dispatch(
                    UpdateEmailReduceAction.Failed(result.error)
                )
            }
            is UseCaseResult.Succeed -> {
                dispatch(UpdateEmailReduceAction.Success)

                // Runs only after Success is dispatched, and passes the email from the intent
                // rather than reading it from currentState.
                navigationManager.navigate(
                    UpdateEmailValidationNavigation.credentials.with(intent.email)
                )
            }
        }
    }
}
