package tv.sny.feature.playlist

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.sny.Driver
import tv.sny.feature.livevideo.LiveVideoActivity
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

/** Restricted videos and live tiles against the TV provider sign-in (jobs 16 and 20). */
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
        assertEquals("highlights-v3", app.awaitNext(VodActivity::class.java).playing().mediaId)
    }

    @Test
    fun liveTilePlaysTheAuthorisedStreamWithItsAdParameters() {
        val app = watch()
        signIn(app, "subscriber")
        app.tap("METS PREGAME")
        val url = app.awaitNext(LiveVideoActivity::class.java).playing().localConfiguration!!.uri.toString()
        // The stream authorization's URL (the provider's subscriber) with FreeWheel's parameters after it.
        assertTrue(url, url.startsWith("${api.base}/media/clip.wav?ads.mvpd=Cablevision&ads.zip=10451&ads.device="))
        assertTrue(url, url.contains("&ads.csid=sny_mobile_androidphone_live&") && url.endsWith("&ads._fw_ae=fw-hash-cablevision"))
    }

    @Test
    fun liveTileOfABlackedOutZipCodeOpensContentNotAvailable() {
        val app = watch()
        signIn(app, "blackout") // a subscriber in 10001, blacked out for the primary stream
        app.tap("METS PREGAME")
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
        app.click("ACCOUNT")
        app.click("TV provider")
        app.click("SIGN IN WITH TV PROVIDER")
        app.click("Select your TV provider")
        app.click("Optimum")
        app.click("Done")
        app.click("SIGN IN")
        // A WebView loads nothing here: the form is posted as the page would, its redirect handed to the client.
        repeat(40) { if (views(app.activity.window.decorView).none { it is WebView }) app.step() }
        val web = views(app.activity.window.decorView).filterIsInstance<WebView>().single()
        val form = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        form.outputStream.use { it.write("username=$username&password=password".toByteArray()) }
        val redirect = form.getHeaderField("Location")
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }))
        app.await("Optimum")
        app.click("WATCH")
        app.await("Highlights 1")
        app.awaitGone("Locked content") // Watch has the provider's sign-in
    }

    /** The activity of [type] this one starts, once it has started it. */
    private fun <B : Activity> Driver<*>.awaitNext(type: Class<B>): Driver<B> {
        repeat(160) { try { return next(type) } catch (e: IllegalStateException) { step() } }
        return next(type)
    }

    /** The media item the activity's player holds, once it holds one. */
    private fun Driver<*>.playing(): MediaItem {
        repeat(160) {
            views(activity.window.decorView).filterIsInstance<StyledPlayerView>().firstNotNullOfOrNull { it.player?.currentMediaItem }?.let { return it }
            step()
        }
        error("no media item; screen shows ${texts()}")
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }

    /** Taps the tile whose title is [title]: the clickable part above or around it. */
    private fun Driver<*>.tap(title: String) {
        val node = await(title) as SemanticsNode
        val x = node.boundsInRoot.center.x
        generateSequence(node) { it.parent }
            .firstNotNullOf { p -> all(p).firstOrNull { SemanticsActions.OnClick in it.config && x in it.boundsInRoot.left..it.boundsInRoot.right } }
            .config[SemanticsActions.OnClick].action!!()
        step()
    }

    /** Scrolls the row of the playlist titled [playlist] to its tile [index], as a swipe would, and taps it. */
    private fun Driver<*>.tapTile(playlist: String, index: Int) {
        generateSequence(await("$playlist 1") as SemanticsNode) { it.parent }.first { SemanticsActions.ScrollToIndex in it.config }
            .config[SemanticsActions.ScrollToIndex].action!!(index)
        step()
        tap("$playlist ${index + 1}")
    }
}
