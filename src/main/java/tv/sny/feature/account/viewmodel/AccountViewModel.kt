/*
 * Exposes account screen state by wrapping an MviStore that starts from an Initial state holding
 * the app's version name. Each intent from the UI is passed unchanged to the store. The store
 * sends it through a single navigation middleware, built from the navigation manager and the auth,
 * delete and sign-out use cases, and then through AccountReducer.
 */
package tv.sny.feature.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.core.info.AppInfo
import tv.sny.domain.user.usecases.DeleteAccountUseCase
import tv.sny.domain.user.usecases.GetUserAuthStatus
import tv.sny.domain.user.usecases.SignOutUseCase
import tv.sny.feature.account.middlewares.AccountNavigationMiddleware
import tv.sny.feature.account.reducer.AccountReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class AccountViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    navigation: NavigationManager,
    getUserAuthStatus: GetUserAuthStatus,
    deleteAccountUseCase: DeleteAccountUseCase,
    signOutUseCase: SignOutUseCase,
    appInfo: AppInfo
) :
    ViewModel(), Store<AccountViewState, AccountViewIntent, AccountReduceAction> {
    override val state: StateFlow<AccountViewState>
    private val store = MviStore(
        initialState = AccountViewState.Initial(appInfo.versionName),
        scope = viewModelScope + dispatcherProvider.mainImmediate,
        reducer = AccountReducer(),
        middlewares = listOf(
            AccountNavigationMiddleware(
                navigation,
                getUserAuthStatus,
                deleteAccountUseCase,
                signOutUseCase
            )
        )
    )

    init {
        // This init block must stay below the store property. Initializers run in declaration
        // order, so store would not yet be set if this block came first.
        state = store.state
    }

    override fun onIntent(intent: AccountViewIntent) {
        store.onIntent(intent)
    }
}
