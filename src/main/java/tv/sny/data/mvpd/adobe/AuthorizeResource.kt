package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

/**
 * Calls for the user to be authorized for [resourceId].
 *
 * @param scope [CoroutineScope] to launch the coroutine to be used by the
 * underlying [_mvpdDelegateEvents] flow.
 * @param resourceId The resource to check authorization.
 */
suspend fun AdobeMvpdManager.authorizeResource(
    scope: CoroutineScope, //Parent Coroutine Scope that should this launch the authorizeResource Flow
    resourceId: String,
): Result<MvpdAuthState.AuthZStatus> {
    checkAccessEnablerInitialization()

    // Listens for the first AuthZStatus and is set up before the request is sent.
    val checkAuthZJob = scope.async {
        _mvpdDelegateEvents.first { event ->
            event is MvpdAuthState.AuthZStatus
        } as MvpdAuthState.AuthZStatus
    }

    accessEnabler.checkAuthorization(resourceId)

    // A flow ending with no AuthZStatus comes back as a failed Result, not an exception.
    return runCatching { checkAuthZJob.await() }
}
