/*
 * Maps each account validation reduce action straight to a view state, without reading the
 * previous state.
 */
package tv.sny.feature.accountvalidation.reducers

import tv.sny.feature.accountvalidation.AccountValidationReduceAction
import tv.sny.feature.accountvalidation.AccountValidationViewState
import tv.sny.mvi.Reducer

class AccountValidationReducer : Reducer<AccountValidationViewState, AccountValidationReduceAction> {

    /**
     * The when has no else branch, so it must cover every action type; a new action will not
     * compile until it is mapped here. Failed passes its error into the Failed state as is.
     */
    override fun reduce(
        currentState: AccountValidationViewState,
        action: AccountValidationReduceAction
    ): AccountValidationViewState =
        when (action) {
            is AccountValidationReduceAction.Failed -> AccountValidationViewState.Failed(action.error)
            is AccountValidationReduceAction.Loaded -> AccountValidationViewState.Loaded
            is AccountValidationReduceAction.Loading -> AccountValidationViewState.Loading
            is AccountValidationReduceAction.ResendSignUpCodeSuccess -> AccountValidationViewState.ResendSignUpCodeSuccess
        }
}
