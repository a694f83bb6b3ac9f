/*
 * Turns provider sign-in and sign-out actions into provider view state, building each result from
 * the action alone without reading the current state.
 */
package tv.sny.feature.account.reducer

import tv.sny.feature.account.viewmodel.MvpdProviderReduceAction
import tv.sny.feature.account.viewmodel.MvpdProviderViewState
import tv.sny.mvi.Reducer

class MpvdProviderReducer : Reducer<MvpdProviderViewState, MvpdProviderReduceAction> {
    override fun reduce(
        currentState: MvpdProviderViewState,
        action: MvpdProviderReduceAction
    ): MvpdProviderViewState {
        return when (action) {
            is MvpdProviderReduceAction.ProviderSignedIn -> {
                // Name and logo come straight from the action, and a second sign-in replaces both.
                MvpdProviderViewState.LoggedIn(
                    displayName = action.displayName,
                    logoUrl = action.logoUrl
                )
            }

            is MvpdProviderReduceAction.ProviderSignedOut -> {
                // Sign-out drops the name and logo.
                MvpdProviderViewState.LoggedOut
            }
        }
    }
}
