/*
 * Turns each screen intent that reaches this middleware into analytics calls on the injected event
 * manager. process filters for ScreenViewIntent. processScreenTrack then picks one of four intent
 * families, and each family handler maps its object to one AnalyticsScreen constant. Neither
 * currentState nor dispatch is used here, so the middleware never changes the view state and only
 * causes outside side effects. The onboarding TV provider screen is the one case that also sets a
 * user property.
 */
package tv.sny.analytics.middleware

import tv.sny.analytics.AnalyticsConstants.AnalyticsScreen
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.analytics.viewmodel.AccountViewIntent
import tv.sny.analytics.viewmodel.ErrorViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsReduceAction
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewState
import tv.sny.analytics.viewmodel.OnboardViewIntent
import tv.sny.analytics.viewmodel.ScreenViewIntent
import tv.sny.analytics.viewmodel.WatchViewIntent
import tv.sny.mvi.Middleware

/**
 * Processes all incoming Screen ViewIntents.
 * Dispatches an external call to the AnalyticsEventManager.
 */
class FirebaseAnalyticsScreenMiddleware(
    private val eventManager: AnalyticsEventManager
) : Middleware<FirebaseAnalyticsViewState, FirebaseAnalyticsViewIntent, FirebaseAnalyticsReduceAction> {

    /**
     * Any intent that is not a ScreenViewIntent returns at once and has no effect, so other
     * intents can pass through the same chain.
     */
    override suspend fun process(
        intent: FirebaseAnalyticsViewIntent,
        currentState: () -> FirebaseAnalyticsViewState,
        dispatch: suspend (reduceAction: FirebaseAnalyticsReduceAction) -> Unit
    ) {
        if (intent is ScreenViewIntent) {
            processScreenTrack(intent)
        }
    }

    /**
     * The else branch makes any ScreenViewIntent outside the four handled families a silent no-op,
     * with no screen logged.
     */
    private fun processScreenTrack(intent: ScreenViewIntent) = when (intent) {
        is AccountViewIntent -> processAccountScreen(intent)
        is WatchViewIntent -> processWatchScreen(intent)
        is OnboardViewIntent -> processOnboardScreen(intent)
        is ErrorViewIntent -> processErrorScreen(intent)
        else -> Unit
    }

    /**
     * The when is an expression over a sealed class, so it must cover every subclass: adding an
     * object to AccountViewIntent will not compile until it is mapped here. The mapping is not
     * always name for name; for example TvProvider logs TVProvider.
     */
    private fun processAccountScreen(intent: AccountViewIntent) = when (intent) {
        is AccountViewIntent.AccountOverview -> logScreen(AnalyticsScreen.AccountOverview)
        is AccountViewIntent.AccountSignIn -> logScreen(AnalyticsScreen.AccountSignIn)
        is AccountViewIntent.AccountSignUp -> logScreen(AnalyticsScreen.AccountSignUp)
        is AccountViewIntent.AccountSignUpEnterCode -> logScreen(AnalyticsScreen.AccountSignUpEnterCode)
        is AccountViewIntent.FAQs -> logScreen(AnalyticsScreen.FAQs)
        is AccountViewIntent.ForgotPassword -> logScreen(AnalyticsScreen.ForgotPassword)
        is AccountViewIntent.Notifications -> logScreen(AnalyticsScreen.Notifications)
        is AccountViewIntent.PrivacyPolicy -> logScreen(AnalyticsScreen.PrivacyPolicy)
        is AccountViewIntent.ResetPassword -> logScreen(AnalyticsScreen.ResetPassword)
        is AccountViewIntent.SelectProvider -> logScreen(AnalyticsScreen.SelectProvider)
        is AccountViewIntent.TermsOfUse -> logScreen(AnalyticsScreen.TermsOfUse)
        is AccountViewIntent.TvProvider -> logScreen(AnalyticsScreen.TVProvider)
        is AccountViewIntent.UpdateEmail -> logScreen(AnalyticsScreen.UpdateEmail)
        is AccountViewIntent.UpdateEmailValidationEnterCode -> logScreen(AnalyticsScreen.UpdateEmailEnterCode)
    }

    /**
     * Some names differ between intent and screen: PlayList logs VideoCollection and Vod logs
     * VodPlaylist, so renaming one side does not rename the other.
     */
    private fun processWatchScreen(intent: WatchViewIntent) = when (intent) {
        is WatchViewIntent.LiveVideo -> logScreen(AnalyticsScreen.LiveVideo)
        is WatchViewIntent.PlayList -> logScreen(AnalyticsScreen.VideoCollection)
        is WatchViewIntent.Schedule -> logScreen(AnalyticsScreen.Schedule)
        is WatchViewIntent.Vod -> logScreen(AnalyticsScreen.VodPlaylist)
        is WatchViewIntent.Watch -> logScreen(AnalyticsScreen.Watch)
    }

    private fun processOnboardScreen(intent: OnboardViewIntent) = when (intent) {
        is OnboardViewIntent.LocationServices -> logScreen(AnalyticsScreen.OnboardLocationServices)
        is OnboardViewIntent.OnboardTvProvider -> {
            // The property is set before the screen is logged, so by the time this screen is
            // recorded the status is already "Preauth".
            setUserProperty("Authentication_Status", "Preauth")
            logScreen(AnalyticsScreen.OnboardTVProvider)
        }
        is OnboardViewIntent.Splash -> logScreen(AnalyticsScreen.Splash)
        is OnboardViewIntent.TvProviderSignIn -> logScreen(AnalyticsScreen.TVProviderSignIn)
    }

    private fun processErrorScreen(intent: ErrorViewIntent) = when (intent) {
        is ErrorViewIntent.ContentUnavailable -> logScreen(AnalyticsScreen.ContentUnavailable)
        is ErrorViewIntent.InternetUnavailable -> logScreen(AnalyticsScreen.InternetUnavailable)
    }

    /**
     * A thin wrapper, so every screen log goes through the event manager in one place.
     */
    private fun logScreen(screen: AnalyticsScreen) {
        eventManager.logScreen(screen)
    }

    /**
     * Passes the name and value to the event manager unchanged; its only caller is the onboarding
     * TV provider branch.
     */
    private fun setUserProperty(property: String, value: String) {
        eventManager.setUserProperty(property, value)
    }
}
