/*
 * Exposes a schedule MVI store to the UI. Intents go to an inner MviStore that starts in Loading,
 * runs the schedule-fetching middleware and reduces its actions into state. The ViewModel
 * implements the store interface by forwarding state and onIntent, so callers never touch the
 * inner store.
 */
package tv.sny.feature.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dispatch.core.DispatcherProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.StateFlow

import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.feature.schedule.middleware.GetScheduleMiddleware
import tv.sny.feature.schedule.reducer.ScheduleReducer
import tv.sny.mvi.MviStore
import tv.sny.mvi.Store

typealias ScheduleStore = Store<ScheduleViewState, ScheduleViewIntent, ScheduleReduceAction>

@HiltViewModel
class ScheduleViewModel @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    getScheduleUseCase: GetScheduleUseCase
) : ViewModel(),
    ScheduleStore {
    // The store and the middleware share this scope. Their work runs on the immediate main
    // dispatcher and is cancelled when the ViewModel is cleared.
    private val scope: CoroutineScope = viewModelScope + dispatcherProvider.mainImmediate
    private val store: ScheduleStore =
        MviStore(
            initialState = ScheduleViewState.Loading,
            scope = scope,
            reducer = ScheduleReducer(),
            middlewares = listOf(
                GetScheduleMiddleware(
                    scope = scope,
                    getScheduleUseCase = getScheduleUseCase,
                )
            )
        )
    override val state: StateFlow<ScheduleViewState> = store.state

    override fun onIntent(intent: ScheduleViewIntent) {
        store.onIntent(intent)
    }
}
