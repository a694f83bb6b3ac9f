/*
 * Maps each reduce action straight to a view state without reading the current state: Failed
 * carries its error list over, while Loading and Loaded become the matching state objects.
 */
package tv.sny.feature.resetpassword.reducers

import tv.sny.feature.resetpassword.ResetPasswordReduceAction
import tv.sny.feature.resetpassword.ResetPasswordViewState
import tv.sny.mvi.Reducer

class ResetPasswordReducer : Reducer<ResetPasswordViewState, ResetPasswordReduceAction> {
    override fun reduce(
        currentState: ResetPasswordViewState,
        action: ResetPasswordReduceAction
    ): ResetPasswordViewState {
        return when (action) {
            is ResetPasswordReduceAction.Failed -> ResetPasswordViewState.Failed(action.error)
            is ResetPasswordReduceAction.Loading -> ResetPasswordViewState.Loading
            is ResetPasswordReduceAction.Loaded -> ResetPasswordViewState.Loaded
        }
    }
}
