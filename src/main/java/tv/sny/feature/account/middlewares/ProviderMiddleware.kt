/*
 * Serves the provider account screen through one process method. CheckAuthStatus asks MvpdManager
 * for the authentication status and then for the selected provider. It dispatches exactly one
 * action: ProviderSignedIn with the provider's display name and logo URL, or ProviderSignedOut.
 * SignIn and SignOut only navigate and dispatch nothing.
 */
package tv.sny.feature.account.middlewares

import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.account.viewmodel.MvpdProviderReduceAction
import tv.sny.feature.account.viewmodel.MvpdProviderViewIntent
import tv.sny.feature.account.viewmodel.MvpdProviderViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.MvpdProviderEntryNavigation
import tv.sny.navigation.directions.MvpdProviderSignOutNavigation

class ProviderMiddleware(
    private val navigation: NavigationManager,
    private val mvpdManager: MvpdManager
): Middleware<MvpdProviderViewState, MvpdProviderViewIntent, MvpdProviderReduceAction> {
    override suspend fun process(
        intent: MvpdProviderViewIntent,
        currentState: () -> MvpdProviderViewState,
        dispatch: suspend (MvpdProviderReduceAction) -> Unit
    ) {
        when(intent){
            is MvpdProviderViewIntent.CheckAuthStatus -> {
                // When getOrNull yields null, for example because the check failed, the value does
                // not equal SignedIn, so an error is treated as signed out.
                val status = mvpdManager.checkAuthentication()
                    .getOrNull()

                if(status != MvpdAuthStatus.SignedIn){
                    dispatch(
                        MvpdProviderReduceAction.ProviderSignedOut
                    )
                    // Returning here skips the provider lookup and keeps this branch to a single
                    // dispatch.
                    return
                }

                val provider = mvpdManager.getSelectedProvider()
                    .getOrNull()

                // Even when signed in, a null provider from getOrNull falls back to
                // ProviderSignedOut.
                val action = if(provider != null){
                    MvpdProviderReduceAction.ProviderSignedIn(
                        provider.displayName,
                        provider.logoUrl
                    )
                }else{
                    MvpdProviderReduceAction.ProviderSignedOut
                }
                dispatch(action)
            }
            is MvpdProviderViewIntent.SignIn -> {
                navigation.navigate(
                    MvpdProviderEntryNavigation.withShouldPopOnResult(true)
                )
            }

            is MvpdProviderViewIntent.SignOut -> {
                navigation.navigate(
                    MvpdProviderSignOutNavigation
                )
            }
        }
    }

}
