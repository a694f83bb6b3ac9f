/*
 * Sealed set of view intents the provider sign-in screen sends to its store; only SelectMvpd
 * carries data, the chosen provider.
 */
package tv.sny.feature.mvpdprovidersignin

import tv.sny.data.mvpd.Mvpd
import tv.sny.mvi.ViewIntent

sealed class MvpdProviderViewIntent : ViewIntent {
    object ListenAuthChanges : MvpdProviderViewIntent()
    data class SelectMvpd(val mvpd: Mvpd) : MvpdProviderViewIntent()
    object ManualSignedIn : MvpdProviderViewIntent()
    object NavigateToMvpdProviders : MvpdProviderViewIntent()
    object CheckAuthentication : MvpdProviderViewIntent()
}
