/*
 * Adapts the agreement screen's MVI store to an Android view model so the store lives in the view
 * model's scope. The store starts in Loading and is given a reducer and a middleware built on the
 * agreement use case. Intents are forwarded to the store, and its state is exposed unchanged as a
 * StateFlow.
 */
package tv.sny.feature.agreement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dispatch.core.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.plus
import tv.sny.domain.agreement.usecases.GetAgreementUseCase
import tv.sny.feature.agreement.middlewares.GetAgreementMiddleware
import tv.sny.feature.agreement.reducers.AgreementReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store

@HiltViewModel
class AgreementViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getAgreementUseCase: GetAgreementUseCase,
) : ViewModel(), Store<AgreementViewState, AgreementViewIntent, AgreementReduceAction> {
    private val store = MviStore<AgreementViewState, AgreementViewIntent, AgreementReduceAction>(
        initialState = AgreementViewState.Loading,
        scope = viewModelScope + dispatcherProvider.mainImmediate,
        reducer = AgreementReducer(),
        middlewares = listOf(GetAgreementMiddleware(getAgreementUseCase)),
    )

    override val state: StateFlow<AgreementViewState> = store.state

    override fun onIntent(intent: AgreementViewIntent) = store.onIntent(intent)
}
