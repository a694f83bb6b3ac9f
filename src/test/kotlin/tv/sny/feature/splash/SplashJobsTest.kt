/*
 * Launches MainActivity against ApiStandIn servers to check the splash screen's update gate and
 * its error dialog. apiWithVersions copies the stub data, rewrites its versions block and serves
 * the copy, stopping any server started earlier. awaitPastSplash steps the app at most 160 times,
 * until onboarding or Watch shows. stop destroys the activity before stopping the server.
 */
package tv.sny.feature.splash

import android.content.Intent
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    /**
     * Stays null until a test starts a server; the error test launches without one.
     */
    private var api: ApiStandIn? = null

    private lateinit var app: Driver<MainActivity>

    @After
    fun stop() {
        app.controller.pause().stop().destroy() // ends its navigation collector, as leaving the app does
        api?.stop()
    }

    /** The stand-in serving a copy of its data whose config asks for [minimum] and [suggested] (the app is 1000275). */
    private fun apiWithVersions(minimum: Int, suggested: Int): ApiStandIn {
        api?.stop()
        val dir = Files.createTempDirectory("api").toFile()
        // A relative path, resolved against the working directory of the test run.
        File("stubs/api").copyRecursively(dir)
        val config = File(dir, "config.json")
        // Replaces the whole versions object, up to its first closing brace, with one holding the
        // two given codes.
        config.writeText(config.readText().replace(Regex("\"versions\": \\{[^}]*\\}"),
            "\"versions\": {\"minimum_android\": $minimum, \"suggested_android\": $suggested}"))
        return ApiStandIn(dataDir = dir).start().also { api = it }
    }

    /** The app went on from the splash: to onboarding on a first run, else to Watch. */
    private fun awaitPastSplash() {
        repeat(160) { if (app.shows("Skip") || app.shows("WATCH")) return; app.step() }
        fail("still on the splash: ${app.texts()}")
    }

    @Test
    fun updateGateForcesAnUpdateAboveTheMinimumAndLetsASuggestedOneBeSkipped() {
        // A minimum of 1000276 is above the app's 1000275, so the update is forced and the dialog
        // has no "Not now".
        val forced = apiWithVersions(1000276, 1000277)
        app = Driver.launch(MainActivity::class.java)
        app.await("Update required")
        assertFalse(app.shows("Not now"))
        app.click("Update")
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("${forced.base}/store/google_play", store.dataString)
        // The first activity is destroyed here, because stop only tears down the one launched
        // last.
        app.controller.pause().stop().destroy()

        apiWithVersions(1000000, 1000277)
        app = Driver.launch(MainActivity::class.java)
        app.click("Not now")
        awaitPastSplash()
        app.awaitGone("Update available")
    }

    @Test
    fun splashShowsAnErrorWithoutTheApiAndRetryGoesOn() {
        app = Driver.launch(MainActivity::class.java)
        app.await("Something went wrong")
        // The server starts only after the error shows, so it is the retry that loads the app.
        api = ApiStandIn().start()
        app.click("Dismiss") // the dialog's retry button
        awaitPastSplash()
        assertFalse(app.shows("Something went wrong"))
    }
}
