/*
 * Hilt-injected view model that serves as the onboarding MVI store by wrapping an inner MviStore.
 * Intents go to that store, which runs them through the navigation middleware, and its state flow
 * is exposed unchanged.
 */
package tv.sny.feature.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.core.datastore.DataStoreManager
import tv.sny.feature.onboarding.middlewares.OnboardingNavigationMiddleware
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    navigation: NavigationManager,
    dataStoreManager: DataStoreManager,
) : ViewModel(), Store<OnboardingViewState, OnboardingViewIntent, OnboardingReduceAction> {
    /**
     * The store runs on the view-model scope with the immediate main dispatcher, so its work is
     * cancelled when the view model is cleared.
     */
    private val store: MviStore<OnboardingViewState, OnboardingViewIntent, OnboardingReduceAction> = MviStore(
        initialState = OnboardingViewState.Initial,
        scope = viewModelScope + dispatcherProvider.mainImmediate,
        middlewares = listOf(OnboardingNavigationMiddleware(navigation, dataStoreManager)),
    )

    override val state: StateFlow<OnboardingViewState> = store.state

    /**
     * Only forwards to the store; no intent handling happens here.
     */
    override fun onIntent(intent: OnboardingViewIntent) {
        store.onIntent(intent)
    }
}
