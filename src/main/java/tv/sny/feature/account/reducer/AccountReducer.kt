/*
 * Turns each account action into a fresh view state; the current state is never read.
 */
package tv.sny.feature.account.reducer

import tv.sny.data.auth.UserAuthStatus
import tv.sny.feature.account.viewmodel.AccountReduceAction
import tv.sny.feature.account.viewmodel.AccountViewState
import tv.sny.mvi.Reducer

class AccountReducer : Reducer<AccountViewState, AccountReduceAction> {
    override fun reduce(currentState: AccountViewState, action: AccountReduceAction): AccountViewState {
        return when (action) {
            is AccountReduceAction.UserAuthStateLoad -> {
                // Any status other than LoggedIn, whatever it is, falls to UserNotLoggedIn.
                if (action.status is UserAuthStatus.LoggedIn) {
                    AccountViewState.UserLoggedIn(action.status)
                } else {
                    AccountViewState.UserNotLoggedIn
                }
            }

            is AccountReduceAction.SignOut,
            is AccountReduceAction.Failed -> {
                // Sign-out and failure give the same state, so the screen cannot tell them apart.
                AccountViewState.UserNotLoggedIn
            }
        }
    }
}
