/*
 * Maps each reduce action directly to a view state and ignores the current state, so the latest
 * action alone decides the result.
 */
package tv.sny.feature.forgotpassword.reducers

import tv.sny.feature.forgotpassword.ForgotPasswordReduceAction
import tv.sny.feature.forgotpassword.ForgotPasswordViewState
import tv.sny.mvi.Reducer

class ForgotPasswordReducer : Reducer<ForgotPasswordViewState, ForgotPasswordReduceAction> {
    override fun reduce(
        currentState: ForgotPasswordViewState,
        action: ForgotPasswordReduceAction
    ): ForgotPasswordViewState {
        // Example: Loading followed by Failed(errors) yields Failed(errors), whatever the earlier
        // state was.
        return when (action) {
            is ForgotPasswordReduceAction.Failed -> ForgotPasswordViewState.Failed(action.error)
            is ForgotPasswordReduceAction.Loading -> ForgotPasswordViewState.Loading
            is ForgotPasswordReduceAction.Loaded -> ForgotPasswordViewState.Loaded
        }
    }
}
