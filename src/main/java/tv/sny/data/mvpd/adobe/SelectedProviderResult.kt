package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

/**
 * Asks the MVPD SDK for the selected provider and waits for the matching delegate event.
 */
internal suspend fun CoroutineScope.selectedProviderResult(
    manager: AdobeMvpdManager
): Result<MvpdAuthState.SelectedMvpdProvider> {
    manager.checkAccessEnablerInitialization()
    // Start listening before the request so the answer cannot be missed
    val deferred = async {
        // Skips other event types and has no timeout of its own.
        manager._mvpdDelegateEvents.first { it is MvpdAuthState.SelectedMvpdProvider } as MvpdAuthState.SelectedMvpdProvider
    }
    manager.accessEnabler.getSelectedProvider()
    // Failures while waiting come back as a failed Result rather than thrown.
    return runCatching { deferred.await() }
}
