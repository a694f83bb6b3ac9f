/*
 * Maps each update-email action straight to a view state without reading the current state.
 * Loading and Success become their matching states, and Failed carries its error into the Failed
 * state.
 */
package tv.sny.feature.updateemail.reducer

import tv.sny.feature.updateemail.UpdateEmailReduceAction
import tv.sny.feature.updateemail.UpdateEmailViewState
import tv.sny.mvi.Reducer

class UpdateEmailReducer : Reducer<UpdateEmailViewState, UpdateEmailReduceAction> {
    override fun reduce(
        currentState: UpdateEmailViewState,
        action: UpdateEmailReduceAction
    ): UpdateEmailViewState = when (action) {
        is UpdateEmailReduceAction.Loading -> UpdateEmailViewState.Loading
        is UpdateEmailReduceAction.Success -> UpdateEmailViewState.Success
        is UpdateEmailReduceAction.Failed -> UpdateEmailViewState.Failed(action.error)
    }
}
