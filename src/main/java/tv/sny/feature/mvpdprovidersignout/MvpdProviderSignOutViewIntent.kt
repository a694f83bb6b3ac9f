/*
 * Defines the two actions the sign-out screen can send: load the provider and sign out.
 */
package tv.sny.feature.mvpdprovidersignout

import tv.sny.mvi.ViewIntent

sealed class MvpdProviderSignOutViewIntent : ViewIntent {

    object SignOut : MvpdProviderSignOutViewIntent()

    object LoadSelectedProvider : MvpdProviderSignOutViewIntent()

}
