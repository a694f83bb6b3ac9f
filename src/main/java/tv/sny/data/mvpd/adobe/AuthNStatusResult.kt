/*
 * Asks the access enabler for the authentication status and suspends until the manager's delegate
 * events deliver the first AuthNStatus, returning it in a Result.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

/**
 * Send out authentication request to MVPD authentication SDK.
 */
internal suspend fun CoroutineScope.authNStatusResult(
    manager: AdobeMvpdManager
): Result<MvpdAuthState.AuthNStatus> {
    manager.checkAccessEnablerInitialization()
    val deferred = async {
        manager._mvpdDelegateEvents.first { it is MvpdAuthState.AuthNStatus } as MvpdAuthState.AuthNStatus
    }
    manager.accessEnabler.getAuthentication()
    // Any exception thrown while awaiting the event comes back as a failed Result.
    return runCatching { deferred.await() }
}
