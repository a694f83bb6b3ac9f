/*
 * View states for the MVPD provider screen: logged out, or logged in showing a provider name and
 * logo.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.mvi.ViewState

sealed class MvpdProviderViewState : ViewState {
    object LoggedOut : MvpdProviderViewState()
    data class LoggedIn(val displayName: String, val logoUrl: String) : MvpdProviderViewState()
}
