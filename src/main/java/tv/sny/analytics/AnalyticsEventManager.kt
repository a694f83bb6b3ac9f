/*
 * Sends the screens and events defined in AnalyticsConstants to Firebase Analytics, and sets the
 * user ID and user properties on the injected FirebaseAnalytics instance.
 */
package tv.sny.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import javax.inject.Inject

class AnalyticsEventManager @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) {
    fun logScreen(screen: AnalyticsConstants.AnalyticsScreen) {
        // Each screen is logged as the standard SCREEN_VIEW event, with its name and class as
        // parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(AnalyticsConstants.SCREEN_NAME, screen.screenName)
            param(AnalyticsConstants.SCREEN_CLASS, screen.screenClass)
        }
    }

    fun logEvent(event: AnalyticsConstants.AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.event) {
            // Link name is cut to at most EVENT_MAX_LENGTH characters.
            param(AnalyticsConstants.LINK_NAME, event.linkName.take(AnalyticsConstants.EVENT_MAX_LENGTH))
            // label is sent uncut, and it is empty if it was never assigned.
            param(AnalyticsConstants.LABEL, event.label)
        }
    }

    fun setUser(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    fun setUserProperty(propertyName: String, propertyValue: String) {
        firebaseAnalytics.setUserProperty(propertyName, propertyValue)
    }
}
