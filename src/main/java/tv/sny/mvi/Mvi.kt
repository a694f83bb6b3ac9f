package tv.sny.mvi

import kotlinx.coroutines.flow.StateFlow

/** Marker of a screen's state. */
interface ViewState

/** Marker of what the user asks a screen for. */
interface ViewIntent

/** Marker of a change a middleware asks the reducer to make. */
interface ReduceAction

interface Store<S : ViewState, I : ViewIntent, A : ReduceAction> {
    val state: StateFlow<S>
    fun onIntent(intent: I)
}

fun interface Reducer<S : ViewState, A : ReduceAction> {
    fun reduce(currentState: S, action: A): S
}

interface Middleware<S : ViewState, I : ViewIntent, A : ReduceAction> {
    suspend fun process(intent: I, currentState: () -> S, dispatch: suspend (A) -> Unit)
}
