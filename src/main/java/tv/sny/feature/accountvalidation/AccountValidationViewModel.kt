/*
 * Hosts the account validation screen's MVI store and exposes it through the Store interface.
 * Intents from the UI go straight to the store's onIntent, and the state the UI observes is the
 * store's own StateFlow. The store is built from a reducer and a single middleware. That
 * middleware holds the account validation and resend-code use cases, the navigation manager and
 * the app flow data store.
 */
package tv.sny.feature.accountvalidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.user.usecases.GetAccountValidationUseCase
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase
import tv.sny.feature.accountvalidation.middleware.GetAccountValidationMiddleware
import tv.sny.feature.accountvalidation.reducers.AccountValidationReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class AccountValidationViewModel
@Inject
constructor(
    dispatcherProvider: DispatcherProvider,
    getAccountValidationUseCase: GetAccountValidationUseCase,
    getResendSignUpCodeUseCase: GetResendSignUpCodeUseCase,
    navigationManager: NavigationManager,
    appFlowDataStore: AppFlowDataStore,
) : ViewModel(),
    Store<AccountValidationViewState, AccountValidationViewIntent, AccountValidationReduceAction> {

    // viewModelScope cancels the store's coroutines when the ViewModel is cleared; the
    // main-immediate dispatcher runs work without re-dispatching when already on the main thread.
    private val scope = viewModelScope + dispatcherProvider.mainImmediate
    // The store starts in Loaded rather than Loading, and its middleware list has exactly one
    // entry.
    private val store =
        MviStore(
            initialState = AccountValidationViewState.Loaded,
            scope = scope,
            reducer = AccountValidationReducer(),
            middlewares =
            listOf(
                GetAccountValidationMiddleware(
                    getAccountValidationUseCase = getAccountValidationUseCase,
                    getResendSignUpCodeUseCase = getResendSignUpCodeUseCase,
                    navigationManager = navigationManager,
                    dataStoreManager = appFlowDataStore,
                ),
            ),
        )

    override val state: StateFlow<AccountValidationViewState> = store.state

    // Delegates with no extra handling, so every intent reaches the store unchanged.
    override fun onIntent(intent: AccountValidationViewIntent) =
        store.onIntent(intent)
}
