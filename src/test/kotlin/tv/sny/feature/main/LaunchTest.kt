/*
 * Launches MainActivity twice against an ApiStandIn server. The first run skips both onboarding
 * pages to reach WATCH and is destroyed. A fresh launch must then land on WATCH with no Skip, so
 * finished onboarding outlives the first activity.
 */
package tv.sny.feature.main

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.sny.Driver
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() = api.stop()

    @Test
    fun firstRunLandsOnOnboardingAndALaterRunOnWatch() {
        val first = Driver.launch(MainActivity::class.java)
        first.click("Skip") // to the sign-up page
        repeat(8) { first.step() }
        first.click("Skip") // onboarding done
        first.await("WATCH")
        first.controller.pause().stop().destroy()

        val later = Driver.launch(MainActivity::class.java)
        later.await("WATCH")
        assertFalse(later.shows("Skip"))
    }
}
