/*
 * Provides a Hilt view model that builds an MVI store and exposes it through the Store interface.
 * It publishes the store's state and passes every intent straight to the store, so the screen
 * never touches the store, reducer or middleware. The middleware receives the MVPD manager and the
 * navigation manager.
 */
package tv.sny.feature.mvpdprovidersignout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.mvpdprovidersignout.middleware.MvpdProviderMiddleware
import tv.sny.feature.mvpdprovidersignout.reducer.MvpdProviderSignOutReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class MvpdProviderViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    mvpdManager: MvpdManager,
    navigationManager: NavigationManager
) : ViewModel(),
    Store<MvpdProviderSignOutViewState, MvpdProviderSignOutViewIntent, MvpdProviderSignOutReduceAction> {

    /**
     * This scope is tied to the view model's lifecycle and is cancelled when the view model is
     * cleared. It runs on the main-immediate dispatcher.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * The store starts in Initial, so the screen shows no logo until a SelectedProvider state
     * arrives.
     */
    private val store: Store<MvpdProviderSignOutViewState, MvpdProviderSignOutViewIntent, MvpdProviderSignOutReduceAction> = MviStore(
        initialState = MvpdProviderSignOutViewState.Initial,
        scope = scope,
        reducer = MvpdProviderSignOutReducer(),
        middlewares = listOf(
            MvpdProviderMiddleware(mvpdManager, navigationManager)
        )
    )

    override val state: StateFlow<MvpdProviderSignOutViewState> = store.state

    override fun onIntent(intent: MvpdProviderSignOutViewIntent) = store.onIntent(intent)
}
