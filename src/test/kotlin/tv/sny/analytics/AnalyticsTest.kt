/*
 * Checks that analytics reaches Firebase. A shadow replaces FirebaseAnalytics.logEvent and records
 * each event name with its parameters turned into strings, and the test drives the app past the
 * onboarding TV provider page and then looks for the expected screen view and click event. The
 * record is a shared list, guarded by its own lock and cleared after each test.
 */
package tv.sny.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

/** Reads what reaches Firebase Analytics, whose measurement service doesn't run here. */
@Implements(FirebaseAnalytics::class)
class ShadowFirebaseAnalytics {
    @Implementation
    fun logEvent(name: String, params: Bundle?) {
        // A null Bundle records an empty map, and each value goes through string templating, so a
        // null value becomes "null".
        synchronized(logged) { logged += name to params?.let { p -> p.keySet().associateWith { "${p.get(it)}" } }.orEmpty() }
    }

    companion object {
        val logged = mutableListOf<Pair<String, Map<String, String>>>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() {
        api.stop()
        ShadowFirebaseAnalytics.logged.clear()
    }

    @Test
    fun aScreenViewAndAnEventReachFirebaseAnalytics() {
        val app = Driver.launch(MainActivity::class.java)
        app.click("Skip") // onboarding's TV provider page, skipped
        // Eight steps of 250 ms give two seconds of looper time for the events to be logged.
        repeat(8) { app.step() }
        // Copying under the lock gives the assertions a snapshot that later logging cannot change.
        val logged = synchronized(ShadowFirebaseAnalytics.logged) { ShadowFirebaseAnalytics.logged.toList() }
        assertTrue("$logged", "screen_view" to mapOf("screen_name" to "Onboard TV Provider", "screen_class" to "Onboarding") in logged)
        assertTrue("$logged", "TV_Provider" to mapOf("link_name" to "TV_Provider_Skip_Click", "label" to "") in logged)
    }
}
