/*
 * Suspends until the manager's delegate event flow emits a state of type T, then returns it.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

internal class AwaitAuthState(
    val manager: AdobeMvpdManager
) {
    suspend inline operator fun <reified T : MvpdAuthState> invoke(): T =
        manager._mvpdDelegateEvents
            .first { it is T } as T

}
