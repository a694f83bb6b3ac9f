package tv.sny.feature.main

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.sny.Driver
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val api = ApiStandIn().start()
    private lateinit var app: Driver<MainActivity>

    @After
    fun stop() {
        app.controller.pause().stop().destroy() // ends its navigation collector, as leaving the app does
        api.stop()
    }

    @Test
    fun tabsSwitchScreensWithTitlesAndBack() {
        app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.await("METS PREGAME")
        app.click("SCHEDULE")
        app.await("Search")
        app.awaitGone("METS PREGAME")
        app.click("ACCOUNT")
        app.click("Notification Settings")
        app.await("APP NOTIFICATIONS") // the top bar's title
        app.await("Live Games")
        app.click("Back")
        app.await("SUPPORT")
        app.awaitGone("Back")
        app.click("WATCH")
        app.await("METS PREGAME")
        app.awaitGone("SUPPORT")
    }

    @Test
    fun aTabKeepsItsScrolledListWhenLeftAndOpenedAgain() {
        app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.click("SCHEDULE")
        val row = app.await("Mets vs Braves") as SemanticsNode
        assertFalse(app.shows("Nets Postgame")) // the last game, below the screen's end
        generateSequence(row) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, 2000f) // a swipe up to the list's end
        app.await("Nets Postgame")
        app.click("WATCH")
        app.await("METS PREGAME")
        app.awaitGone("Nets Postgame")
        app.click("SCHEDULE")
        app.await("Nets Postgame")
    }

    @Test
    fun onboardingLeadsToTheTvProviderAndTheSignUpPageThenWatch() {
        app = Driver.launch(MainActivity::class.java)
        app.click("SIGN IN WITH TV PROVIDER")
        app.await("Select your TV provider")
        app.click("Back")
        app.click("Skip")
        app.await("Create your SNY account.")
        app.click("Skip")
        app.await("WATCH")
        app.awaitGone("Skip")
    }
}
