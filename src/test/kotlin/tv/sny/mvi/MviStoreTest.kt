/*
 * Checks MviStore's intent path with a counter state: each middleware gets the intent and may
 * dispatch actions, and the reducer folds those actions into the state. UnconfinedTestDispatcher
 * runs the store's coroutines eagerly, so the state is settled by the time onIntent returns.
 */
package tv.sny.mvi

import android.app.Application
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MviStoreTest {

    private data class Count(val value: Int) : ViewState
    private data class Add(val amount: Int) : ViewIntent, ReduceAction

    private class Adding : Middleware<Count, Add, Add> {
        override suspend fun process(intent: Add, currentState: () -> Count, dispatch: suspend (Add) -> Unit) =
            dispatch(intent)
    }

    @Test
    fun everyMiddlewareSeesTheIntentAndEachDispatchIsReducedAtOnce() = runTest(UnconfinedTestDispatcher()) {
        val store = MviStore(Count(0), this, { state: Count, action: Add -> Count(state.value + action.amount) }, listOf(Adding(), Adding()))

        store.onIntent(Add(3))

        // Two middlewares each dispatch Add(3): 0 + 3 = 3, then 3 + 3 = 6.
        assertEquals(Count(6), store.state.value)
    }

    @Test
    fun withoutReducerTheStateStays() = runTest(UnconfinedTestDispatcher()) {
        // The type arguments are spelled out because no reducer lambda is there to infer them.
        // With no reducer, dispatched actions leave Count(1) as it was.
        val store = MviStore<Count, Add, Add>(Count(1), this, middlewares = listOf(Adding()))

        store.onIntent(Add(3))

        assertEquals(Count(1), store.state.value)
    }
}
