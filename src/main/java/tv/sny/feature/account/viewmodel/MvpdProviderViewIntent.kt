/*
 * User intents for the MVPD provider screen: sign in, sign out, or check the current
 * authentication status.
 */
package tv.sny.feature.account.viewmodel

import tv.sny.mvi.ViewIntent

sealed class MvpdProviderViewIntent : ViewIntent {
    object SignIn : MvpdProviderViewIntent()
    object SignOut : MvpdProviderViewIntent()
    object CheckAuthStatus : MvpdProviderViewIntent()
}
