/*
 * Hosts the reset-password screen's MVI store in a Hilt-injected ViewModel, so the store survives
 * configuration changes. UI intents come in through onIntent and go straight to the store. The
 * store is built with the reducer and a single middleware that holds both use cases and the
 * navigation manager.
 */
package tv.sny.feature.resetpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.domain.user.usecases.GetResetPasswordUseCase
import tv.sny.feature.resetpassword.middleware.GetResetPasswordMiddleware
import tv.sny.feature.resetpassword.reducers.ResetPasswordReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getResetPasswordUseCase: GetResetPasswordUseCase,
    getForgotPasswordUseCase: GetForgotPasswordUseCase,
    navigationManager: NavigationManager
) : ViewModel(),
    Store<ResetPasswordViewState, ResetPasswordViewIntent, ResetPasswordReduceAction> {

    /**
     * Coroutines run on the main-immediate dispatcher and are cancelled through viewModelScope
     * when the ViewModel is cleared.
     */
    private val scope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * The store's first state is Loaded, not Loading.
     */
    private val store = MviStore(
        initialState = ResetPasswordViewState.Loaded,
        scope = scope,
        reducer = ResetPasswordReducer(),
        middlewares = listOf(
            GetResetPasswordMiddleware(
                getResetPasswordUseCase,
                getForgotPasswordUseCase,
                navigationManager
            ),
        )
    )

    /**
     * Exposes the store's own StateFlow without mapping it.
     */
    override val state: StateFlow<ResetPasswordViewState> = store.state
    override fun onIntent(intent: ResetPasswordViewIntent) = store.onIntent(intent)
}
