/*
 * Connects the update-email validation screen to an MVI store. The view model builds one MviStore
 * from the reducer and a single middleware, exposes that store's state stream, and forwards every
 * intent to it. Intents go to the middleware, which calls the use cases and dispatches reduce
 * actions. The reducer then turns those actions into view states. The screen starts in Loaded.
 */
package tv.sny.feature.updateemailvalidation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase
import tv.sny.feature.updateemailvalidation.middleware.GetUpdateEmailValidationMiddleware
import tv.sny.feature.updateemailvalidation.reducers.UpdateEmailValidationReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store
import tv.sny.navigation.NavigationManager

@HiltViewModel
class UpdateEmailValidationViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getUpdateEmailValidationUseCase: GetUpdateEmailValidationUseCase,
    getResendUpdateEmailCodeUseCase: GetResendUpdateEmailCodeUseCase,
    navigationManager: NavigationManager,
    appFlowDataStore: AppFlowDataStore
) : ViewModel(),
    Store<UpdateEmailValidationViewState, UpdateEmailValidationViewIntent, UpdateEmailValidationReduceAction> {

    /**
     * The view-model scope ties all store work to this view model's lifetime. Adding mainImmediate
     * runs that work on the main dispatcher.
     */
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate

    /**
     * Only one middleware is registered, so it handles every intent kind.
     */
    private val store = MviStore(
        initialState = UpdateEmailValidationViewState.Loaded,
        scope = scope,
        reducer = UpdateEmailValidationReducer(),
        middlewares = listOf(
            GetUpdateEmailValidationMiddleware(
                getUpdateEmailValidationUseCase = getUpdateEmailValidationUseCase,
                navigationManager = navigationManager,
                dataStoreManager = appFlowDataStore,
                getResendUpdateEmailCodeUseCase = getResendUpdateEmailCodeUseCase
            )
        )
    )

    override val state = store.state

    override fun onIntent(intent: UpdateEmailValidationViewIntent) = store.onIntent(intent)
}
