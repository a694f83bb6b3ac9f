/*
 * Turns intents from the TV provider sign-in screen into calls on MvpdManager, navigation,
 * analytics and reduce actions dispatched back to the view state. The central path is the
 * auth-status listener: it collects a flow of statuses, maps providers, manual-flow URLs and
 * failures to reduce actions, and stops after the first sign-in, when it either pops back or moves
 * onboarding forward. Other intents start authentication, store the chosen provider, request a
 * token or reopen this screen in pop-on-result mode. The only state kept between calls is the
 * listener job, which is replaced each time listening starts.
 */
package tv.sny.feature.mvpdprovidersignin.middleware

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.analytics.AnalyticsConstants
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.resources.TextResource
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.design.R
import tv.sny.feature.mvpdprovidersignin.MvpdProviderReduceAction
import tv.sny.feature.mvpdprovidersignin.MvpdProviderViewIntent
import tv.sny.feature.mvpdprovidersignin.MvpdProviderViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.MvpdProviderSignInNavigation
import tv.sny.navigation.directions.OnboardingNavigation
import tv.sny.navigation.directions.OnboardingPage

class MvpdProviderMiddleware(
    private val mvpdManager: MvpdManager,
    private val navigationManager: NavigationManager,
    private val eventManager: AnalyticsEventManager,
): Middleware<MvpdProviderViewState, MvpdProviderViewIntent, MvpdProviderReduceAction> {

    /**
     * Holds the running status collector so that a repeated ListenAuthChanges cancels the old one
     * before starting another. It is also cancelled from inside the collector once sign-in is
     * seen.
     */
    private var listenAuthChangesJob: Job? = null

    override suspend fun process(
        intent: MvpdProviderViewIntent,
        currentState: () -> MvpdProviderViewState,
        dispatch: suspend (MvpdProviderReduceAction) -> Unit,
    ) {
        when (intent) {
            is MvpdProviderViewIntent.ListenAuthChanges -> {
                // coroutineScope waits for the launched collection, so process stays suspended for
                // as long as the listener runs. Cancelling the job lets the scope, and this call,
                // return.
                coroutineScope {
                    listenAuthChangesJob?.cancel()
                    listenAuthChangesJob = mvpdManager.getAuthStatus().onEach { status ->
                        when (status) {
                            is MvpdAuthStatus.SignedIn -> {
                                when {
                                    // With shouldPopOnResult true, which is how
                                    // NavigateToMvpdProviders opens this screen, two back-stack
                                    // entries are popped. Otherwise onboarding advances from its
                                    // initial page to the SnySignUpSignIn page.
                                    currentState().shouldPopOnResult -> {
                                        navigationManager.popBackStack()
                                        navigationManager.popBackStack()
                                    }
                                    else -> {
                                        OnboardingNavigation.initialPage
                                            .toPage(OnboardingPage.SnySignUpSignIn)
                                            .also { navigationManager.navigate(it) }
                                    }
                                }
                                // Ends collection after the first SignedIn, so the navigation
                                // above runs only once per listen.
                                listenAuthChangesJob?.cancel()
                            }

                            is MvpdAuthStatus.PresentProviders -> {
                                dispatch(MvpdProviderReduceAction.MvpdsLoaded(status.mvpds))
                            }

                            is MvpdAuthStatus.PresentManualFlow -> {
                                dispatch(MvpdProviderReduceAction.ShowMvpdLogin(status.url))
                            }

                            is MvpdAuthStatus.NavigationUrlIsNotProvided,
                            is MvpdAuthStatus.Unauthorized,
                            is MvpdAuthStatus.UnauthenticatedError -> {
                                // All three failure statuses show the same generic error message.
                                // Any other status is ignored.
                                dispatch(
                                    MvpdProviderReduceAction.CheckAuthenticationFailed(
                                        TextResource.fromStringId(R.string.unknown_error_message)
                                    )
                                )
                            }

                            else -> {}
                        }
                    }.launchIn(this)
                }
            }

            is MvpdProviderViewIntent.CheckAuthentication -> {
                dispatch(MvpdProviderReduceAction.CheckingAuthentication)
                // getOrNull turns failures into null, so a failed check does not throw. It simply
                // falls through to performAuthentication.
                val authResult = mvpdManager.checkAuthentication().getOrNull()
                val provider = mvpdManager.getSelectedProvider().getOrNull()
                val providerName = provider?.displayName

                // If the user is already signed in, nothing more is done: there is no new
                // authentication and no analytics.
                if (authResult == MvpdAuthStatus.SignedIn) {
                    return
                }
                mvpdManager.performAuthentication()
                // Without a selected provider name, only a click event is logged. With a name, a
                // success event labelled with it is logged, and the device id becomes the
                // analytics user.
                if (providerName == null) {
                    eventManager.logEvent(AnalyticsConstants.AnalyticsEvent.TvProviderSignInClick)
                    return
                }
                eventManager.logEvent(
                    AnalyticsConstants.AnalyticsEvent.TvProviderSignInSuccess
                        .apply {
                            // apply sets the label on the event object itself before it is logged.
                            label = providerName
                        }
                )
                val deviceId = mvpdManager.deviceId()
                eventManager.setUser(deviceId)
                eventManager.setUserProperty("Authentication_Status", "Authenticated")
            }

            is MvpdProviderViewIntent.SelectMvpd -> {
                dispatch(MvpdProviderReduceAction.SelectingMvpd)
                mvpdManager.setSelectedProvider(intent.mvpd.id)
            }

            is MvpdProviderViewIntent.ManualSignedIn -> {
                mvpdManager.getAuthnToken()
            }

            is MvpdProviderViewIntent.NavigateToMvpdProviders -> {
                // Reopens this screen with shouldPopOnResult set to true. A later SignedIn then
                // pops back instead of going on to onboarding.
                navigationManager.navigate(
                    MvpdProviderSignInNavigation.withShouldPopOnResult(true)
                )
            }

            else -> Unit
        }
    }
}
