/*
 * Immutable screen state holding the provider list, a loading flag, a pop-on-result flag and an
 * optional manual login URL.
 */
package tv.sny.feature.mvpdprovidersignin

import tv.sny.data.mvpd.Mvpd
import tv.sny.mvi.ViewState

data class MvpdProviderViewState(
    val mvpds: List<Mvpd> = emptyList(),
    val isLoading: Boolean = false,
    val shouldPopOnResult: Boolean = false,
    val manualUrl: String? = null,
) : ViewState
