/*
 * Declares the sign-out reduce actions, whose one action carries the selected Mvpd.
 */
package tv.sny.feature.mvpdprovidersignout

import tv.sny.data.mvpd.Mvpd
import tv.sny.mvi.ReduceAction

sealed class MvpdProviderSignOutReduceAction : ReduceAction {
    data class SelectedProvider(val mvpd: Mvpd) : MvpdProviderSignOutReduceAction()
}
