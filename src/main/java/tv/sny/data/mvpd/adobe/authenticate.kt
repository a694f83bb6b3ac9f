/*
 * Asks the access enabler to check authentication, then suspends until the delegate event stream
 * emits an AuthNStatus, which is returned wrapped in a Result.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

import tv.sny.data.mvpd.adobe.status.MvpdAuthState

suspend fun AdobeMvpdManager.authenticate(): Result<MvpdAuthState.AuthNStatus> = coroutineScope {
    checkAccessEnablerInitialization()

    // Waits for the first AuthNStatus event emitted by the delegate.
    val deferredAuth = async {
        _mvpdDelegateEvents.first { it is MvpdAuthState.AuthNStatus } as MvpdAuthState.AuthNStatus
    }

    // The waiter is launched before this call, so the status produced in response is awaited as it
    // arrives.
    accessEnabler.checkAuthentication()

    runCatching { deferredAuth.await() }
}
