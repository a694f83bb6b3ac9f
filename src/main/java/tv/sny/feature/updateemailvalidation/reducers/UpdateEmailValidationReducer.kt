/*
 * Maps each reduce action to its matching view state and ignores the current state, so the latest
 * action alone decides what the screen shows. Only the failure case carries data, passing its
 * error through unchanged.
 */
package tv.sny.feature.updateemailvalidation.reducers

import tv.sny.feature.updateemailvalidation.UpdateEmailValidationReduceAction
import tv.sny.feature.updateemailvalidation.UpdateEmailValidationViewState
import tv.sny.mvi.Reducer

/**
 * Reducer for UpdateEmailValidation. Reduces an action into a viewstate.
 */
internal class UpdateEmailValidationReducer :
    Reducer<UpdateEmailValidationViewState, UpdateEmailValidationReduceAction> {

    override fun reduce(
        currentState: UpdateEmailValidationViewState,
        action: UpdateEmailValidationReduceAction
    ): UpdateEmailValidationViewState {
        // The when is used as an expression with no else branch, so this compiles only while every
        // action subtype has a branch here.
        return when (action) {
            is UpdateEmailValidationReduceAction.Loaded -> {
                UpdateEmailValidationViewState.Loaded
            }
            is UpdateEmailValidationReduceAction.Failed -> {
                UpdateEmailValidationViewState.Failed(action.error)
            }
            is UpdateEmailValidationReduceAction.Loading -> {
                UpdateEmailValidationViewState.Loading
            }
            is UpdateEmailValidationReduceAction.ResendUpdateEmailCodeSuccess -> {
                UpdateEmailValidationViewState.ResendUpdateEmailCodeSuccess
            }
        }
    }
}
