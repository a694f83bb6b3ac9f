/*
 * Reduce actions marking the provider as signed out, or signed in with its display name and logo.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.mvi.ReduceAction

sealed class MvpdProviderReduceAction : ReduceAction {
    object ProviderSignedOut : MvpdProviderReduceAction()
    data class ProviderSignedIn(val displayName: String, val logoUrl: String) : MvpdProviderReduceAction()
}
