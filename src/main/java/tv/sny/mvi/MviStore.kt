package tv.sny.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hands each intent to every middleware, each in its own coroutine of [scope] (some collect
 * forever); what a middleware dispatches is reduced into [state] at once. Without a reducer the
 * state stays as it started.
 */
class MviStore<S : ViewState, I : ViewIntent, A : ReduceAction>(
    initialState: S,
    private val scope: CoroutineScope,
    private val reducer: Reducer<S, A>? = null,
    private val middlewares: List<Middleware<S, I, A>> = emptyList(),
) : Store<S, I, A> {

    private val mutableState = MutableStateFlow(initialState)

    override val state: StateFlow<S> = mutableState.asStateFlow()

    override fun onIntent(intent: I) {
        middlewares.forEach { middleware ->
            scope.launch {
                middleware.process(intent, { mutableState.value }) { action ->
                    reducer?.let { reducer -> mutableState.update { reducer.reduce(it, action) } }
                }
            }
        }
    }
}
