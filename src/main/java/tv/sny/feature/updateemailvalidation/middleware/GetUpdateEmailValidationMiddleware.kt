/*
 * Turns update-email validation intents into reduce actions and side effects. Each intent that
 * calls a use case first dispatches Loading, then waits for the result and dispatches Failed with
 * its error or handles success. A successful code check marks onboarding complete and pops two
 * screens instead of dispatching. A successful resend only dispatches a success action, and a
 * reset dispatches Loaded.
 */
package tv.sny.feature.updateemailvalidation.middleware

import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase
import tv.sny.domain.user.usecases.UpdateEmailValidation
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationReduceAction
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewIntent
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager

class GetUpdateEmailValidationMiddleware(
    private val getUpdateEmailValidationUseCase: GetUpdateEmailValidationUseCase,
    private val getResendUpdateEmailCodeUseCase: GetResendUpdateEmailCodeUseCase,
    private val navigationManager: NavigationManager,
    private val dataStoreManager: AppFlowDataStore
) :
    Middleware<
        UpdateEmailValidationViewState,
        UpdateEmailValidationViewIntent,
        UpdateEmailValidationReduceAction> {
    override suspend fun process(
        intent: UpdateEmailValidationViewIntent,
        currentState: () -> UpdateEmailValidationViewState,
        dispatch: suspend (UpdateEmailValidationReduceAction) -> Unit
    ) {
        when (intent) {
            is UpdateEmailValidationViewIntent.ResetInitialState ->
                dispatch(UpdateEmailValidationReduceAction.Loaded)
            is UpdateEmailValidationViewIntent.UpdateEmailValidationClicked -> {
                // Loading is dispatched before the suspend call, so the screen can show progress
                // while the request runs.
                dispatch(UpdateEmailValidationReduceAction.Loading)
                val param = UpdateEmailValidation(intent.email, intent.code)
                when (val result = getUpdateEmailValidationUseCase(param)) {
                    is UseCaseResult.Failed ->
                        dispatch(UpdateEmailValidationReduceAction.Failed(result.error))
                    is UseCaseResult.Succeed -> {
                        // Onboarding is marked complete before navigating away. No reduce action
                        // is dispatched on this path, so the last action sent here was Loading.
                        dataStoreManager.setOnboardingCompleted(true)
                        // Popping twice removes this screen and the one beneath it from the back
                        // stack.
                        navigationManager.popBackStack()
                        navigationManager.popBackStack()
                    }
                }
            }
            is UpdateEmailValidationViewIntent.ResendUpdateEmailCodeClicked -> {
                dispatch(UpdateEmailValidationReduceAction.Loading)
                // Resending needs only the email address; the intent carries no code for this
                // path.
                when (val result = getResendUpdateEmailCodeUseCase(intent.email)) {
                    is UseCaseResult.Failed ->
                        dispatch(UpdateEmailValidationReduceAction.Failed(result.error))
                    is UseCaseResult.Succeed -> {
                        dispatch(UpdateEmailValidationReduceAction.ResendUpdateEmailCodeSuccess)
                    }
                }
            }
        }
    }
}
