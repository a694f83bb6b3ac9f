/*
 * Hilt-injected view model that backs the MVPD provider screen with an MVI store. The store is
 * built with MpvdProviderReducer and a single ProviderMiddleware, which gets the navigation
 * manager and MvpdManager, and it starts in LoggedOut. Each intent passed to onIntent goes
 * straight to the store, and the UI reads the resulting view states from state.
 */
package tv.sny.feature.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import dispatch.core.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus

import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.account.middlewares.ProviderMiddleware
import tv.sny.feature.account.reducer.MpvdProviderReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class MvpdProviderViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    navigation: NavigationManager,
    mvpdManager: MvpdManager
) : ViewModel(),
    Store<MvpdProviderViewState, MvpdProviderViewIntent, AccountReduceAction> {

    // Store
    private val store: MviStore<MvpdProviderViewState, MvpdProviderViewIntent, MvpdProviderReduceAction> =
        MviStore(
            initialState = MvpdProviderViewState.LoggedOut,
            scope = viewModelScope + dispatcherProvider.mainImmediate,
            reducer = MpvdProviderReducer(),
            middlewares = listOf(
                ProviderMiddleware(
                    navigation,
                    mvpdManager
                )
            )
        )

    /**
     * Exposes the store's own StateFlow, so observers see exactly the states the store publishes.
     */
    override val state: StateFlow<MvpdProviderViewState> = store.state

    override fun onIntent(intent: MvpdProviderViewIntent) {
        store.onIntent(intent)
    }

}
