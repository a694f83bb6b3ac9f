/*
 * Suspends until the manager's delegate events emit a RequestorComplete state and returns the
 * first one.
 */
package tv.sny.data.mvpd.adobe

import kotlinx.coroutines.flow.first
import tv.sny.data.mvpd.adobe.status.MvpdAuthState

internal suspend fun AdobeMvpdManager.awaitRequestorComplete(): MvpdAuthState.RequestorComplete {
    return this._mvpdDelegateEvents.first { it is MvpdAuthState.RequestorComplete } as MvpdAuthState.RequestorComplete
}
