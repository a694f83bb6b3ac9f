package tv.sny.feature.playlist

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.Driver
import tv.sny.feature.livevideo.LiveVideoActivity
import tv.sny.feature.main.MainActivity
import tv.sny.feature.mvpdprovidersignin.signInWithOptimum
import tv.sny.stubs.api.ApiStandIn

/** Restricted videos and live tiles against the TV provider sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp") // a phone tall enough for every row of Watch to compose
class TvProviderVideoTest {
    private val api = ApiStandIn().start()
    private var app: Driver<MainActivity>? = null

    @After
    fun stop() {
        app?.controller?.pause()?.stop()?.destroy()
        api.stop()
    }

    @Test
    fun restrictedVideoIsLockedUntilSignedInWithATvProvider() {
        val app = watch()
        app.tapTile("Highlights", 2)
        app.await("Content locked")
        app.click("OK")
        signIn(app, "subscriber")
        app.tapTile("Highlights", 2)
        assertEquals("highlights-v3", app.next(VodActivity::class.java).playing().mediaId)
    }

    @Test
    fun liveTilePlaysTheAuthorisedStreamWithItsAdParameters() {
        val app = watch()
        signIn(app, "subscriber")
        app.tapTile("METS PREGAME")
        val url = app.next(LiveVideoActivity::class.java).playing().localConfiguration!!.uri.toString()
        // The stream authorization's URL (the provider's subscriber) with FreeWheel's parameters after it.
        assertTrue(url, url.startsWith("${api.base}/media/clip.wav?ads.mvpd=Cablevision&ads.zip=10451&ads.device="))
        assertTrue(url, url.contains("&ads.csid=sny_mobile_androidphone_live&") && url.endsWith("&ads._fw_ae=fw-hash-cablevision"))
    }

    @Test
    fun liveTileOfABlackedOutZipCodeOpensContentNotAvailable() {
        val app = watch()
        signIn(app, "blackout") // a subscriber in 10001, blacked out for the primary stream
        app.tapTile("METS PREGAME")
        app.await("Content not available")
    }

    private fun watch(): Driver<MainActivity> {
        val app = Driver.launch(MainActivity::class.java)
        this.app = app
        app.skipOnboarding()
        app.await("Highlights 1")
        return app
    }

    /** Signs in with Optimum as [username] on the provider's login page, then back to Watch. */
    private fun signIn(app: Driver<*>, username: String) {
        app.signInWithOptimum(username)
        app.click("WATCH") // as it was left: its rows keep their scroll
        app.await("HIGHLIGHTS")
        app.awaitGone("Locked content") // Watch has the provider's sign-in
    }

    /** The media item the activity's player holds, once it holds one. */
    private fun Driver<*>.playing(): MediaItem {
        repeat(160) {
            views().filterIsInstance<StyledPlayerView>().firstNotNullOfOrNull { it.player?.currentMediaItem }?.let { return it }
            step()
        }
        error("no media item; screen shows ${texts()}")
    }

    /** Scrolls the row of the playlist titled [playlist] to its tile [index], as a swipe would, and taps it. */
    private fun Driver<*>.tapTile(playlist: String, index: Int) {
        // Any tile of the row shown (the row keeps its scroll across tabs), again while the tile isn't on the
        // screen: Watch loading its videos anew (after a sign-in) builds its rows anew, each at its start.
        repeat(160) {
            if (onScreen("$playlist ${index + 1}") != null) return tapTile("$playlist ${index + 1}")
            (1..9).firstNotNullOfOrNull { n -> find("$playlist $n") as SemanticsNode? }?.let { tile ->
                generateSequence(tile) { it.parent }.first { SemanticsActions.ScrollToIndex in it.config }
                    .config[SemanticsActions.ScrollToIndex].action!!(index)
            }
            step()
        }
        tapTile("$playlist ${index + 1}")
    }
}
