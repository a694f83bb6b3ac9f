/*
 * Connects the sign-in screen to an MVI store. Intents from the screen go to MviStore, which runs
 * them through GetSignInMiddleware with the injected use case, navigation, data store and
 * analytics dependencies, and through SignInReducer. The reducer changes the state, starting from
 * Loading. The view model only forwards calls and exposes the store's state, so all sign-in logic
 * lives in the middleware and reducer.
 */
package tv.sny.feature.signin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.StateFlow
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.user.usecases.GetSignInUseCase
import tv.sny.feature.signin.middleware.GetSignInMiddleware
import tv.sny.feature.signin.reducers.SignInReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class SignInViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getSignInUseCase: GetSignInUseCase,
    navigationManager: NavigationManager,
    appFlowDataStore: AppFlowDataStore,
    eventManager: AnalyticsEventManager
) : ViewModel(),
    Store<SignInViewState, SignInViewIntent, SignInReduceAction> {

    /**
     * Work is cancelled when the view model is cleared, and it runs on the main immediate
     * dispatcher, so no extra hop is taken when the caller is already on the main thread.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * This is the only middleware, so every sign-in side effect goes through GetSignInMiddleware.
     */
    private val store: Store<SignInViewState, SignInViewIntent, SignInReduceAction> = MviStore(
        initialState = SignInViewState.Loading,
        scope = scope,
        reducer = SignInReducer(),
        middlewares = listOf(
            GetSignInMiddleware(
                getSignInUseCase = getSignInUseCase,
                navigationManager = navigationManager,
                appFlowDataStore = appFlowDataStore,
                eventManager = eventManager
            )
        )
    )

    /**
     * The store's flow is exposed directly, so the screen observes the same instance the reducer
     * updates.
     */
    override val state: StateFlow<SignInViewState> = store.state

    /**
     * Forwards the intent unchanged; the store decides how to handle it.
     */
    override fun onIntent(intent: SignInViewIntent) {
        store.onIntent(intent)
    }
}
