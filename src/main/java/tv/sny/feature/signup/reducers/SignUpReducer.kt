/*
 * Turns each sign-up reduce action into the matching view state. Each action maps to one state on
 * its own, and the result is built only from the data the action carries.
 */
package tv.sny.feature.signup.reducers

import tv.sny.feature.signup.SignUpReduceAction
import tv.sny.feature.signup.SignUpViewState
import tv.sny.mvi.Reducer

class SignUpReducer : Reducer<SignUpViewState, SignUpReduceAction> {
    override fun reduce(currentState: SignUpViewState, action: SignUpReduceAction): SignUpViewState {
        // The when has no else branch, so it compiles only while these three cases cover every
        // action.
        return when (action) {
            is SignUpReduceAction.Loading -> { SignUpViewState.Loading }
            is SignUpReduceAction.IsOnboarding -> { SignUpViewState.Loaded(action.value) }
            is SignUpReduceAction.Failed -> { SignUpViewState.Failed(action.error) }
        }
    }

}
