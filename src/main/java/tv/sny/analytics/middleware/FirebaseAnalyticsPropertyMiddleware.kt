/*
 * Turns user-property view intents into Firebase user properties through AnalyticsEventManager.
 * process keeps only UserPropertyViewIntent, processPropertyTrack separates sign-out intents from
 * notification intents, and each handler writes a fixed name and value pair. Like the event
 * middleware, it never reads state or dispatches reduce actions.
 */
package tv.sny.analytics.middleware

import tv.sny.analytics.AnalyticsEventManager
import tv.sny.analytics.viewmodel.FirebaseAnalyticsReduceAction
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewIntent
import tv.sny.analytics.viewmodel.FirebaseAnalyticsViewState
import tv.sny.analytics.viewmodel.NotificationPropertiesViewIntent
import tv.sny.analytics.viewmodel.SignOutPropertiesViewIntent
import tv.sny.analytics.viewmodel.UserPropertyViewIntent
import tv.sny.mvi.Middleware

class FirebaseAnalyticsPropertyMiddleware(
    private val eventManager: AnalyticsEventManager,
) : Middleware<FirebaseAnalyticsViewState, FirebaseAnalyticsViewIntent, FirebaseAnalyticsReduceAction> {

    override suspend fun process(
        intent: FirebaseAnalyticsViewIntent,
        currentState: () -> FirebaseAnalyticsViewState,
        dispatch: suspend (FirebaseAnalyticsReduceAction) -> Unit,
    ) {
        // Other intents, including EventViewIntent ones, pass through here with no effect.
        if (intent is UserPropertyViewIntent) {
            processPropertyTrack(intent)
        }
    }

    private fun processPropertyTrack(intent: UserPropertyViewIntent) {

        when (intent) {
            is SignOutPropertiesViewIntent -> processSignOutProperty(intent)
            is NotificationPropertiesViewIntent -> processNotificationsProperty(intent)
        }
    }

    private fun processNotificationsProperty(intent: NotificationPropertiesViewIntent) {
        // All four notification intents write the single Notification_Preferences property, so
        // only the latest toggle is kept. For example, enabling live games and then disabling
        // upcoming games leaves the value Disable Upcoming Game.
        when (intent) {
            is NotificationPropertiesViewIntent.DisableLiveGameNotificationsProperty -> setUserProperty("Notification_Preferences","Disable Live Game")
            is NotificationPropertiesViewIntent.EnableLiveGameNotificationsProperty ->  setUserProperty("Notification_Preferences","Enable Live Game")
            is NotificationPropertiesViewIntent.DisableUpcomingGameNotificationsProperty -> setUserProperty("Notification_Preferences","Disable Upcoming Game")
            is NotificationPropertiesViewIntent.EnableUpcomingGameNotificationsProperty -> setUserProperty("Notification_Preferences","Enable Upcoming Game")
        }
    }

    private fun processSignOutProperty(intent: SignOutPropertiesViewIntent) {

        when (intent) {
            is SignOutPropertiesViewIntent.SignOutProperty -> {
                // Writes the same Login_Status value of logged_out that the event middleware sets
                // on AccountSignOutClick.
                setUserProperty("Login_Status", "logged_out")
            }
        }

    }



    private fun setUserProperty(name: String, value: String) {
        eventManager.setUserProperty(name, value)
    }

}
