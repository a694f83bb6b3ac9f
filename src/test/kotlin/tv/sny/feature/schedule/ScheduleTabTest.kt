/*
 * Drives MainActivity through the Schedule tab against the ApiStandIn server. It waits for the
 * listing and counts the day headers. It then types into Search and waits until the items that
 * don't match are gone.
 */
package tv.sny.feature.schedule

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class ScheduleTabTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() = api.stop()

    @Test
    fun scheduleListsItemsByDateAndSearchFilters() {
        val app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.click("SCHEDULE")
        app.await("Mets vs Braves")
        // Matches day headers such as "MON, MAR 02": three capitals, a comma, three capitals and a
        // day number.
        val day = Regex("[A-Z]{3}, [A-Z]{3} \\d+")
        assertEquals(2, app.texts().count { day.matches(it) }) // today and tomorrow
        assertTrue(app.shows("Mets Pregame"))

        app.type("Search", "Braves")
        app.awaitGone("Mets Pregame")
        assertTrue(app.shows("Mets vs Braves"))
        assertEquals(1, app.texts().count { day.matches(it) })
    }
}
