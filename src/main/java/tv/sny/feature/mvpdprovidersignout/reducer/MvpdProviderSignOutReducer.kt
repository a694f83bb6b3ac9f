/*
 * Turns each sign-out reduce action into the next view state for the provider sign-out screen.
 */
package tv.sny.feature.mvpdprovidersignout.reducer

import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutReduceAction
import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutViewState
import tv.sny.mvi.Reducer

class MvpdProviderSignOutReducer : Reducer<MvpdProviderSignOutViewState, MvpdProviderSignOutReduceAction> {

    override fun reduce(currentState: MvpdProviderSignOutViewState, action: MvpdProviderSignOutReduceAction): MvpdProviderSignOutViewState {
        // The current state is ignored, and the new state is built from the action's provider
        // alone.
        return when (action) {
            is MvpdProviderSignOutReduceAction.SelectedProvider -> MvpdProviderSignOutViewState.SelectedProvider(action.mvpd)
        }

    }
}
