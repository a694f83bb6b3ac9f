/*
 * Selects an MVPD by id on the AccessEnabler and suspends until the manager's event flow emits an
 * AuthNStatus state, returning it wrapped in a Result.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

internal class SelectProviderRequest(
    private val manager: AdobeMvpdManager,
    private val mvpdId: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<MvpdAuthState.AuthNStatus> {
        // Called before the listener starts, and outside runCatching, so its exceptions propagate
        // to the caller.
        manager.checkAccessEnablerInitialization()

        // Start listening before the call so the resulting event is not missed
        val deferred = scope.async {
            manager._mvpdDelegateEvents
                .first { it is MvpdAuthState.AuthNStatus } as MvpdAuthState.AuthNStatus
        }
        manager.accessEnabler.setSelectedProvider(mvpdId)
        // Yields the first AuthNStatus emitted after listening began, whichever MVPD produced it.
        return kotlin.runCatching { deferred.await() }
    }
}
