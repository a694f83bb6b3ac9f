package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

/**
 * Requests the auth token and waits for the resulting [MvpdAuthState.AuthNStatus].
 */
suspend fun AdobeMvpdManager.fetchAuthToken(
    scope: CoroutineScope, //Parent Coroutine Scope that should this launch the Authentication Flow
): Result<MvpdAuthState.AuthNStatus> {
    checkAccessEnablerInitialization()

    // Set up before getAuthToken so the AuthNStatus reply has a listener.
    val authNJob = scope.async {
        _mvpdDelegateEvents.first { event ->
            event is MvpdAuthState.AuthNStatus
        } as MvpdAuthState.AuthNStatus
    }

    accessEnabler.getAuthToken()

    // Await errors return as a failed Result rather than being thrown.
    return runCatching { authNJob.await() }
}
