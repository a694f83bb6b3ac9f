/*
 * Requests the upstreamUserID metadata from the access enabler and suspends until the delegate
 * event stream emits a GetMetadataValueComplete event, which is returned in a Result.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

import tv.sny.data.mvpd.adobe.status.MvpdAuthState

suspend fun AdobeMvpdManager.fetchUpstreamUserId(): Result<MvpdAuthState.GetMetadataValueComplete> = coroutineScope {
    checkAccessEnablerInitialization()

    // Waits for the first GetMetadataValueComplete event emitted by the delegate.
    val deferred = async {
        _mvpdDelegateEvents.first { it is MvpdAuthState.GetMetadataValueComplete } as MvpdAuthState.GetMetadataValueComplete
    }

    // The waiter accepts the first GetMetadataValueComplete of any kind, since the filter does not
    // compare the event with this key.
    accessEnabler.getMetadata("upstreamUserID")

    runCatching { deferred.await() }
}
