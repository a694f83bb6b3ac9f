/*
 * Hilt view model that holds no sign-up logic of its own and forwards everything to an MVI store.
 * onIntent hands each intent to the store, and state is the store's own flow. The store combines
 * SignUpReducer with a single GetSignUpMiddleware that receives the use case, navigation manager,
 * data store and analytics manager.
 */
package tv.sny.feature.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.user.usecases.GetSignUpUseCase
import tv.sny.feature.signup.middleware.GetSignUpMiddleware
import tv.sny.feature.signup.reducers.SignUpReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class SignUpViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getSignUpUseCase: GetSignUpUseCase,
    navigationManager: NavigationManager,
    appFlowDataStore: AppFlowDataStore,
    eventManager: AnalyticsEventManager
) : ViewModel(), Store<SignUpViewState, SignUpViewIntent, SignUpReduceAction> {
    /**
     * Runs on the main immediate dispatcher inside viewModelScope, so store work is cancelled when
     * the view model is cleared.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate


    /**
     * The store starts in Loading and owns one middleware and a fresh reducer, both tied to this
     * view model's lifetime.
     */
    private val store: Store<SignUpViewState, SignUpViewIntent, SignUpReduceAction> = MviStore(
        initialState = SignUpViewState.Loading,
        scope = scope,
        reducer = SignUpReducer(),
        middlewares = listOf(
            GetSignUpMiddleware(
                getSignUpUseCase = getSignUpUseCase,
                navigationManager = navigationManager,
                appFlowDataStore = appFlowDataStore,
                eventManager = eventManager
            )
        )
    )

    /**
     * The same StateFlow instance the store exposes, so the screen observes store updates
     * directly.
     */
    override val state: StateFlow<SignUpViewState> = store.state

    override fun onIntent(intent: SignUpViewIntent) {
        store.onIntent(intent)
    }

}
