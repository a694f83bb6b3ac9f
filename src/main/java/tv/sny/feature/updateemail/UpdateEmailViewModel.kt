/*
 * Hilt view model that exposes an MVI store for the update-email screen. Each intent goes straight
 * to an MviStore that starts in Initial. The store passes it through UpdateEmailMiddleware, built
 * with the use case and the navigation manager, and reduces the resulting actions with
 * UpdateEmailReducer. Its state flow is exposed unchanged.
 */
package tv.sny.feature.updateemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.domain.user.usecases.UpdateEmailUseCase
import tv.sny.feature.updateemail.middleware.UpdateEmailMiddleware
import tv.sny.feature.updateemail.reducer.UpdateEmailReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class UpdateEmailViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    updateEmailUseCase: UpdateEmailUseCase,
    navigationManager: NavigationManager
) : ViewModel(), Store<UpdateEmailViewState, UpdateEmailViewIntent, UpdateEmailReduceAction> {

    /**
     * The store runs on the main-immediate dispatcher inside viewModelScope, so its work is
     * cancelled when the view model is cleared.
     */
    private val scope = viewModelScope + dispatcherProvider.mainImmediate

    private val store: Store<UpdateEmailViewState, UpdateEmailViewIntent, UpdateEmailReduceAction> =
        MviStore(
            initialState = UpdateEmailViewState.Initial,
            scope = scope,
            reducer = UpdateEmailReducer(),
            middlewares = listOf(
                UpdateEmailMiddleware(
                    updateEmailUseCase = updateEmailUseCase,
                    navigationManager = navigationManager
                ),
            )
        )

    override val state: StateFlow<UpdateEmailViewState> = store.state

    override fun onIntent(intent: UpdateEmailViewIntent) {
        store.onIntent(intent)
    }
}
