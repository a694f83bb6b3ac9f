package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

/**
 * Fetches the "zip" code from the MVPD.
 *
 * @param scope [CoroutineScope] to launch the coroutine to be used by the
 * underlying [_mvpdDelegateEvents] flow.
 *
 * @return a [Result][kotlin.Result] containing a
 * [MvpdAuthState.GetMetadataValueComplete]  from the [_mvpdDelegateEvents]
 * flow.
 */
suspend fun AdobeMvpdManager.fetchMetadataZip(
    scope: CoroutineScope, //Parent Coroutine Scope that should this launch the Metadata Flow
): Result<MvpdAuthState.GetMetadataValueComplete> {
    // If this check throws, nothing has been launched in scope yet.
    checkAccessEnablerInitialization()

    // The listener starts before the request so the reply is awaited. Other event types are
    // skipped.
    val fetchMetadataJob = scope.async {
        _mvpdDelegateEvents.first { event ->
            event is MvpdAuthState.GetMetadataValueComplete
        } as MvpdAuthState.GetMetadataValueComplete
    }

    accessEnabler.getMetadata("zip")

    return runCatching { fetchMetadataJob.await() }
}
