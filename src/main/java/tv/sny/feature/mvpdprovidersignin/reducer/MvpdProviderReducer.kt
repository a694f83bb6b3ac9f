/*
 * Turns the current sign-in view state and one reduce action into the next state, using copy so
 * that each field the action does not touch carries over unchanged. Loaded providers, a manual
 * login URL and a failed authentication check all clear the loading flag.
 */
package tv.sny.feature.mvpdprovidersignin.reducer

import tv.sny.feature.mvpdprovidersignin.MvpdProviderReduceAction
import tv.sny.feature.mvpdprovidersignin.MvpdProviderViewState
import tv.sny.mvi.Reducer

class MvpdProviderReducer : Reducer<MvpdProviderViewState, MvpdProviderReduceAction> {

    override fun reduce(
        currentState: MvpdProviderViewState,
        action: MvpdProviderReduceAction,
    ): MvpdProviderViewState {
        return when (action) {
            is MvpdProviderReduceAction.CheckAuthenticationFailed -> currentState.copy(
                isLoading = false
            )

            is MvpdProviderReduceAction.MvpdsLoaded -> currentState.copy(
                mvpds = action.mvpds,
                isLoading = false
            )

            // Both waiting actions share this branch and only raise the loading flag.
            MvpdProviderReduceAction.CheckingAuthentication,
            MvpdProviderReduceAction.SelectingMvpd -> currentState.copy(
                isLoading = true
            )

            is MvpdProviderReduceAction.ShowMvpdLogin -> currentState.copy(
                manualUrl = action.url,
                isLoading = false
            )
        }
    }
}
