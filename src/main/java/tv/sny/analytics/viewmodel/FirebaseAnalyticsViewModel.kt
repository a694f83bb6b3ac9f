/*
 * Hilt-provided view model that routes analytics intents into an MviStore bound to viewModelScope.
 * The store's three middlewares are all built on one injected AnalyticsEventManager. Callers send
 * intents through onIntent and observe state, and both simply delegate to the store.
 */
package tv.sny.analytics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.analytics.middleware.FirebaseAnalyticsEventMiddleware
import tv.sny.analytics.middleware.FirebaseAnalyticsPropertyMiddleware
import tv.sny.analytics.middleware.FirebaseAnalyticsScreenMiddleware
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store

@HiltViewModel
class FirebaseAnalyticsViewModel @Inject constructor(
    eventManager: AnalyticsEventManager
) : ViewModel(),
    Store<FirebaseAnalyticsViewState, FirebaseAnalyticsViewIntent, FirebaseAnalyticsReduceAction> {

    /**
     * Created once per view model. Because scope is viewModelScope, any work the store launches
     * there is cancelled when the view model is cleared.
     */
    private val store = MviStore<FirebaseAnalyticsViewState, FirebaseAnalyticsViewIntent, FirebaseAnalyticsReduceAction>(
        initialState = FirebaseAnalyticsViewState,
        scope = viewModelScope,
        middlewares = listOf(
            FirebaseAnalyticsScreenMiddleware(eventManager),
            FirebaseAnalyticsEventMiddleware(eventManager),
            FirebaseAnalyticsPropertyMiddleware(eventManager)
        )
    )

    override val state: StateFlow<FirebaseAnalyticsViewState> = store.state

    override fun onIntent(intent: FirebaseAnalyticsViewIntent) {
        store.onIntent(intent)
    }
}
