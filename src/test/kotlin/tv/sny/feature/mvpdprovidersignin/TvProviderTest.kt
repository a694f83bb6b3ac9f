package tv.sny.feature.mvpdprovidersignin

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

/** TV provider sign-in (from Account and from onboarding) and sign-out, the Watch tab and a playlist's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp") // a phone tall enough for every row of Watch to compose
class TvProviderTest {
    private val api = ApiStandIn().start()
    private var app: Driver<MainActivity>? = null

    @After
    fun stop() {
        app?.controller?.pause()?.stop()?.destroy()
        api.stop()
    }

    @Test
    fun signInWithATvProviderPickedFromTheDialog() {
        val app = toWatch()
        app.signInWithOptimum()
        assertTrue(app.shows("TV provider"))
    }

    @Test
    fun signInFromOnboardingGoesOnToTheSignUpPage() {
        val app = Driver.launch(MainActivity::class.java)
        this.app = app
        app.click("SIGN IN WITH TV PROVIDER")
        app.await("Select your TV provider")
        bigButtons(app).first().config[SemanticsActions.OnClick].action!!() // DIRECTV, the first logo
        app.logInAtTvProvider()
        app.await("Create your SNY account.") // signed in, onboarding goes on
        app.click("Skip")
        app.click("ACCOUNT")
        app.await("DIRECTV") // the TV provider row, once its check on resume has run
    }

    @Test
    fun signOutOfTheTvProvider() {
        val app = toWatch()
        app.click("ACCOUNT")
        app.click("TV provider")
        app.click("SIGN IN WITH TV PROVIDER")
        app.await("Select your TV provider")
        bigButtons(app).first().config[SemanticsActions.OnClick].action!!() // DIRECTV, the first logo
        app.logInAtTvProvider()
        app.click("DIRECTV")
        app.click("SIGN OUT")
        app.await("Sign in")
        assertFalse(app.shows("DIRECTV"))
    }

    @Test
    fun watchShowsLiveTilesPlaylistRowsAndBanners() {
        val app = toWatch()
        listOf("METS PREGAME", "METS LIVE", "HIGHLIGHTS", "INTERVIEWS", "CLASSICS").forEach { app.await(it) }
        assertTrue(app.shows("Highlights 1"))
        assertEquals(1, app.texts().count { it == "View All" }) // only Highlights has more than five
        assertTrue(app.views().any { it is AdView })
    }

    @Test
    fun viewAllListsEveryVideoOfThePlaylist() {
        val app = toWatch()
        app.click("View All")
        app.await("Highlights 7")
        // the detail is drawn last, over Watch's row
        assertEquals((1..7).map { "Highlights $it" }, app.texts().filter { it.startsWith("Highlights ") }.takeLast(7))
    }

    private fun toWatch(): Driver<MainActivity> {
        val app = Driver.launch(MainActivity::class.java)
        this.app = app
        app.skipOnboarding()
        app.await("WATCH")
        return app
    }

    /** The providers' big buttons: clickable logos with no text. */
    private fun bigButtons(app: Driver<*>): List<SemanticsNode> {
        val root = app.views().filterIsInstance<ViewRootForTest>().first()
        return app.all(root.semanticsOwner.unmergedRootSemanticsNode).filter { n ->
            SemanticsActions.OnClick in n.config && app.all(n).none {
                SemanticsProperties.Text in it.config || SemanticsProperties.ContentDescription in it.config
            }
        }
    }
}
