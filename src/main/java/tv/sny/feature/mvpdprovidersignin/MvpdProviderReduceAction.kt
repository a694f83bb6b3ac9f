/*
 * Sealed set of reduce actions for the provider sign-in screen; each case carries only the data
 * its state change needs: an error text, a provider list or a login URL.
 */
package tv.sny.feature.mvpdprovidersignin

import tv.sny.core.resources.TextResource
import tv.sny.data.mvpd.Mvpd
import tv.sny.mvi.ReduceAction

sealed class MvpdProviderReduceAction : ReduceAction {
    object SelectingMvpd : MvpdProviderReduceAction()
    data class CheckAuthenticationFailed(val error: TextResource) : MvpdProviderReduceAction()
    object CheckingAuthentication : MvpdProviderReduceAction()
    data class MvpdsLoaded(val mvpds: List<Mvpd>) : MvpdProviderReduceAction()
    class ShowMvpdLogin(val url: String) : MvpdProviderReduceAction()
}
