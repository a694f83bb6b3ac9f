/*
 * Mvpd authentication outcomes: signed in, unauthenticated with an optional reason, providers or a
 * manual-flow URL to present, no navigation URL, or unauthorized.
 */
package tv.sny.data.mvpd

sealed class MvpdAuthStatus {
    object SignedIn : MvpdAuthStatus()
    data class UnauthenticatedError(val reason: String? = null) : MvpdAuthStatus()
    data class PresentProviders(val mvpds: List<Mvpd>) : MvpdAuthStatus()
    data class PresentManualFlow(val url: String) : MvpdAuthStatus()
    object NavigationUrlIsNotProvided : MvpdAuthStatus()
    object Unauthorized : MvpdAuthStatus()
}
