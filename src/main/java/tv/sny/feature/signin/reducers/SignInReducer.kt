/*
 * Maps each sign-in reduce action to exactly one view state, ignoring the current state so the new
 * screen state depends only on the latest action.
 */
package tv.sny.feature.signin.reducers

import tv.sny.feature.signin.SignInReduceAction
import tv.sny.feature.signin.SignInViewState
import tv.sny.mvi.Reducer

/**
 * [Reducer] implementation that transforms a [SignInReduceAction] into a new [SignInViewState].
 */
class SignInReducer : Reducer<SignInViewState, SignInReduceAction> {
    /**
     * currentState is unused, so repeated actions always give the same state.
     */
    override fun reduce(currentState: SignInViewState, action: SignInReduceAction): SignInViewState {
        // Only Failed and IsOnboarding carry data into the new state.
        return when (action) {
            is SignInReduceAction.Loading -> SignInViewState.Loading

            is SignInReduceAction.SignInSuccess -> SignInViewState.SignInSuccess

            is SignInReduceAction.Failed -> SignInViewState.Failed(action.error)
            is SignInReduceAction.IsOnboarding -> SignInViewState.Loaded(action.value)
        }
    }
}
