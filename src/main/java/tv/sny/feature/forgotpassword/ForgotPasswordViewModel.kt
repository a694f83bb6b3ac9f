/*
 * Wires the forgot-password screen to an MVI store. Intents from the view go through the store to
 * its one middleware, which runs the use case and dispatches reduce actions. The reducer turns
 * those actions into the new view state. The view model itself only delegates: it exposes the
 * store's state flow and forwards every intent.
 */
package tv.sny.feature.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.feature.forgotpassword.middleware.GetForgotPasswordMiddleware
import tv.sny.feature.forgotpassword.reducers.ForgotPasswordReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getForgotPasswordUseCase: GetForgotPasswordUseCase,
    navigationManager: NavigationManager
) : ViewModel(), Store<ForgotPasswordViewState, ForgotPasswordViewIntent, ForgotPasswordReduceAction> {

    /**
     * The scope handed to the store keeps viewModelScope's cancellation when the view model is
     * cleared, but uses the main-immediate dispatcher.
     */
    private val scope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * The state starts as Loaded, the same state that follows a successful request.
     */
    private val store: Store<ForgotPasswordViewState, ForgotPasswordViewIntent, ForgotPasswordReduceAction> =
        MviStore(
            ForgotPasswordViewState.Loaded,
            scope,
            ForgotPasswordReducer(),
            listOf(
                GetForgotPasswordMiddleware(getForgotPasswordUseCase, navigationManager)
            )
        )

    override val state: StateFlow<ForgotPasswordViewState> = store.state

    override fun onIntent(intent: ForgotPasswordViewIntent) {
        store.onIntent(intent)
    }
}
