/*
 * Defines the screen's two states: Initial before loading, and SelectedProvider once a provider is
 * known.
 */
package tv.sny.feature.mvpdprovidersignout

import tv.sny.data.mvpd.Mvpd
import tv.sny.mvi.ViewState

sealed class MvpdProviderSignOutViewState : ViewState {

    object Initial : MvpdProviderSignOutViewState()

    data class SelectedProvider(val mvpd: Mvpd) : MvpdProviderSignOutViewState()

}
