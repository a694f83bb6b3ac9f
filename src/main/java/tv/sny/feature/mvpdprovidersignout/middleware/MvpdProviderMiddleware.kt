/*
 * Handles the provider sign-out screen's intents by calling the provider manager and the
 * navigation manager. Loading either dispatches the stored provider to the reducer or leaves the
 * screen when there is none, and signing out calls the manager and then leaves the screen. Any
 * other intent does nothing.
 */
package tv.sny.feature.mvpdprovidersignout.middleware

import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutReduceAction
import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutViewIntent
import tv.sny.feature.mvpdprovidersignout.MvpdProviderSignOutViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager

class MvpdProviderMiddleware(
    private val mvpdManager: MvpdManager,
    private val navigationManager: NavigationManager
) : Middleware<MvpdProviderSignOutViewState, MvpdProviderSignOutViewIntent,
        MvpdProviderSignOutReduceAction> {

    override suspend fun process(
        intent: MvpdProviderSignOutViewIntent,
        currentState: () -> MvpdProviderSignOutViewState,
        dispatch: suspend (MvpdProviderSignOutReduceAction) -> Unit,
    ) {
        when (intent) {
            is MvpdProviderSignOutViewIntent.LoadSelectedProvider -> {
                // dispatch returns Unit, so the elvis branch runs only when getOrNull yields null,
                // and then no state is dispatched.
                mvpdManager.getSelectedProvider().getOrNull()?.let { selectedProvider ->
                    dispatch(MvpdProviderSignOutReduceAction.SelectedProvider(selectedProvider))
                } ?: navigationManager.popBackStack()
            }
            is MvpdProviderSignOutViewIntent.SignOut -> {
                // Sign-out is called before the pop, so the screen is left only after that call
                // returns.
                mvpdManager.signOut()
                navigationManager.popBackStack()
            }
            else -> Unit
        }

    }

}
