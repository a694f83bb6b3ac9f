/*
 * Backs the watch screen with a Hilt-injected ViewModel that hands all work to an MviStore.
 * Intents go straight to the store, and the store's state flow is exposed unchanged. The store
 * starts at WatchViewState.Initial, and its only middleware is WatchNavigationMiddleware.
 */
package tv.sny.feature.watch.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.feature.watch.middlewares.WatchNavigationMiddleware
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class WatchViewModel
@Inject
constructor(dispatcherProvider: DispatcherProvider, navigation: NavigationManager) :
    ViewModel(), Store<WatchViewState, WatchViewIntent, WatchReduceAction> {
    private val store =
        MviStore(
            initialState = WatchViewState.Initial,
            scope = viewModelScope + dispatcherProvider.mainImmediate,
            middlewares = listOf(
                WatchNavigationMiddleware(navigation),
            )
        )

    override val state: StateFlow<WatchViewState> = store.state

    override fun onIntent(intent: WatchViewIntent) {
        store.onIntent(intent)
    }
}
