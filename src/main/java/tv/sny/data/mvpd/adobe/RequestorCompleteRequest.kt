/*
 * Asks the AccessEnabler to set the owner's requestor, then suspends until the manager's event
 * flow emits a RequestorComplete state, handing back the outcome as a Result.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

internal class RequestorCompleteRequest(
    val manager: AdobeMvpdManager,
    val owner: AdobeMvpdManager,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<MvpdAuthState.RequestorComplete> {
        // This sits outside runCatching, so anything it throws reaches the caller directly instead
        // of becoming a failed Result.
        manager.checkAccessEnablerInitialization()

        // Start listening before the call so the resulting event is not missed
        val deferred = scope.async {
            manager._mvpdDelegateEvents
                .first { it is MvpdAuthState.RequestorComplete } as MvpdAuthState.RequestorComplete
        }
        manager.accessEnabler.setRequestor(owner.requestorId)
        // Exceptions from awaiting, including cancellation, are captured as a failure Result.
        return runCatching { deferred.await() }
    }
}
