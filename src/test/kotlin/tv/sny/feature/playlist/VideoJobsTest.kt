package tv.sny.feature.playlist

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() = api.stop()

    @Test
    fun vodPlaysTheChosenVideoWithItsPlaylist() {
        val app = watch()
        repeat(3) { app.scroll("METS PREGAME", 1200f) }
        app.tap("Highlights 2")
        val vod = app.next(VodActivity::class.java)
        vod.await("Highlights 3") // the playlist below the player
        val player = vod.player()
        // Highlights 1 and 2 (3 is locked), the chosen one current.
        assertEquals(listOf("highlights-v1", "highlights-v2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("${api.base}/media/clip.wav", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1, player.currentMediaItemIndex)
        assertFalse(player.playWhenReady) // held for the FreeWheel preroll
        repeat(200) { if (!player.playWhenReady) vod.step() }
        assertTrue(player.playWhenReady) // the preroll ended, the video plays

        views(vod.activity.window.decorView).first { it.id == tv.sny.feature.videoplayer.R.id.exo_mute }.performClick()
        vod.step()
        assertEquals(0f, player.volume)
    }

    private fun watch(): Driver<MainActivity> {
        val app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.await("METS PREGAME")
        app.awaitGone("Skip")
        return app
    }

    private fun Driver<*>.player(): Player =
        views(activity.window.decorView).filterIsInstance<StyledPlayerView>().first().player!!

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the tile titled [title]: the clickable part next to its title. */
    private fun Driver<*>.tap(title: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        generateSequence(await(title) as SemanticsNode) { it.parent }
            .firstNotNullOf { p -> all(p).firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        step()
    }

    /** Scrolls the list holding [text] down by [by] pixels, as a swipe would. */
    private fun Driver<*>.scroll(text: String, by: Float) {
        generateSequence(await(text) as SemanticsNode) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, by)
        step()
    }
}
