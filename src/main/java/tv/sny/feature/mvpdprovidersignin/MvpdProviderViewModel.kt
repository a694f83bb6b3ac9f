/*
 * Hilt-injected view model that builds an MVI store for provider sign-in and exposes it through
 * the Store interface. Intents pass straight to the store, whose single middleware is given the
 * provider manager, navigation and analytics. The store's state is published unchanged as this
 * view model's state. The store runs in the view model's scope on the immediate main dispatcher,
 * so its coroutines are cancelled when the view model is cleared.
 */
package tv.sny.feature.mvpdprovidersignin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.mvpdprovidersignin.middleware.MvpdProviderMiddleware
import tv.sny.feature.mvpdprovidersignin.reducer.MvpdProviderReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class MvpdProviderViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: DispatcherProvider,
    mvpdManager: MvpdManager,
    navigationManager: NavigationManager,
    eventManager: AnalyticsEventManager,
) : ViewModel(), Store<MvpdProviderViewState, MvpdProviderViewIntent, MvpdProviderReduceAction> {

    /**
     * A missing or null "should_pop" argument means false. The value only seeds the initial state
     * and is not read again.
     */
    private val shouldPopOnResult = savedStateHandle.get<Boolean>("should_pop") ?: false

    /**
     * Adding a dispatcher keeps viewModelScope's job, so cancellation on clear still applies.
     */
    private val scope = viewModelScope + dispatcherProvider.mainImmediate

    private val store = MviStore(
        initialState = MvpdProviderViewState(shouldPopOnResult = shouldPopOnResult),
        scope = scope,
        reducer = MvpdProviderReducer(),
        middlewares = listOf(
            MvpdProviderMiddleware(
                mvpdManager = mvpdManager,
                navigationManager = navigationManager,
                eventManager = eventManager,
            ),
        ),
    )

    override val state: StateFlow<MvpdProviderViewState> = store.state

    override fun onIntent(intent: MvpdProviderViewIntent) {
        store.onIntent(intent)
    }
}
