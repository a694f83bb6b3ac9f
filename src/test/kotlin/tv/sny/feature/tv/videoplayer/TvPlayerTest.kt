package tv.sny.feature.tv.videoplayer

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.SubtitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.feature.tv.videoplayer.ui.VideoPlayerFragment
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvPlayerTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() = api.stop()

    @Test
    fun leanbackControlsActOnThePlayer() {
        val tv = launchTv("videoId" to "highlights-v1", "autoplay" to true)
        val player = { tv.fragment()!!.exoPlayer!! }
        tv.await("Highlights 1")
        // The playlist up to its first restricted video, from the API stand-in.
        val items = (0 until player().mediaItemCount).map { player().getMediaItemAt(it) }
        assertEquals(listOf("highlights-v1", "highlights-v2"), items.map { it.mediaId })
        assertEquals("${api.base}/media/clip.wav", items[0].localConfiguration!!.uri.toString())

        tv.awaitGone("Ad", 400) // the preroll
        tv.click("Pause")
        assertFalse(player().playWhenReady)
        // The controls, the title and the time lie on the screen.
        listOf(tv.find("Play"), tv.find("Highlights 1"), tv.views().single { it.id == R.id.current_time }).forEach { assertInside(it) }
        tv.click("Play")
        assertTrue(player().playWhenReady)

        tv.click("Skip Next")
        assertEquals(1, player().currentMediaItemIndex)
        tv.await("Highlights 2")
        // Its preroll holds the player, so the item skipped back to plays only after its own preroll.
        tv.await("Ad", 400)
        tv.click("Skip Previous")
        assertEquals(0, player().currentMediaItemIndex)
        // Its content held half a second in whenever it plays (after its preroll): the last seconds of an item with another after it.
        val hold = object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) player().run { pause(); seekTo(500) }
            }
        }
        player().addListener(hold)
        val upNext = tv.await("Next up", 400) as View
        repeat(40) { if (!inside(upNext)) tv.step() } // the controls overlay, which up next shows, slides in
        assertInside(upNext)
        player().removeListener(hold)
        player().play()
        tv.await("Ad", 400) // the next item's preroll: the controls hidden over it
        assertFalse(tv.fragment()!!.isControlsOverlayVisible)
        tv.await("Repeat All", 400) // the playlist ended: replay its last item
        tv.click("Repeat All")
        assertTrue(player().playWhenReady)
        assertEquals(1, player().currentMediaItemIndex)
        assertNotEquals(Player.STATE_ENDED, player().playbackState) // buffering or ready again
    }

    /** The TV player started with [extras], once the splash has stored the TV provider settings it reads. */
    private fun launchTv(vararg extras: Pair<String, Any>): Driver<TvVideoPlayerActivity> {
        Driver.launch(MainActivity::class.java).apply { await("Skip") }.controller.pause().stop().destroy()
        val intent = Intent(RuntimeEnvironment.getApplication(), TvVideoPlayerActivity::class.java).putExtras(bundleOf(*extras))
        return Driver.launch(TvVideoPlayerActivity::class.java, intent)
    }

    /** The player's fragment, once the activity has added it. */
    private fun Driver<TvVideoPlayerActivity>.fragment() =
        activity.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().singleOrNull()

    /** Whether [view] lies inside its window with a non-zero size. */
    private fun inside(view: View): Boolean {
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        val window = view.rootView
        return view.width > 0 && view.height > 0 && location[0] >= 0 && location[1] >= 0 && location[0] + view.width <= window.width && location[1] + view.height <= window.height
    }

    private fun assertInside(node: Any?) {
        val view = node as View
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$view at ${location.toList()} in ${view.rootView.width}x${view.rootView.height}", inside(view))
    }

    @Test
    fun closedCaptionsActionShowsTheTextTrack() {
        val tv = launchTv("videoId" to "highlights-v2", "autoplay" to true)
        val player = { tv.fragment()!!.exoPlayer!! }
        val subtitles = { tv.views().filterIsInstance<SubtitleView>().single() }
        tv.await("Highlights 2")
        tv.awaitGone("Ad", 400) // the preroll
        // Its clip has a text track: the closed-captions action is offered; its captions show only while it is on.
        assertFalse(subtitles().isShown)
        tv.click("Enable Closed Captioning")
        assertTrue(subtitles().isShown)
        val cues = { ReflectionHelpers.getField<List<Cue>>(subtitles(), "cues") }
        // The player takes the text track on its own thread and reads it from the playing position.
        repeat(20) { if (cues().isEmpty()) tv.step() }
        assertTrue(player().currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT))
        assertTrue(cues().single().text!!.matches(Regex("Caption \\d+")))
        tv.click("Disable Closed Captioning")
        assertFalse(subtitles().isShown)
    }

    @Test
    fun liveStreamShowsLiveAndGoesToItsEdge() {
        // As the live tile starts it with the authorised stream URL (a long silent WAV of the stand-in here).
        val tv = launchTv("streamUrl" to "${api.base}/media/silence-63s.wav", "title_txt" to "Mets Live", "description" to "Second screen")
        repeat(160) { if (tv.fragment()?.exoPlayer?.currentMediaItem == null) tv.step() }
        val player = { tv.fragment()!!.exoPlayer!! }
        // The stream with its FreeWheel live ad parameters; a "Live" indicator in place of the time bar.
        assertTrue(player().currentMediaItem!!.localConfiguration!!.uri.toString().startsWith("${api.base}/media/silence-63s.wav?ads.prof="))
        tv.await("Live")
        val seeks = mutableListOf<Long>()
        player().addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += newPosition.positionMs
            }
        })
        repeat(80) { if (player().currentPosition < 2000) tv.step() }
        seeks.clear()
        tv.click("Live")
        // Back to the stream's default position, its live edge.
        assertEquals(listOf(0L), seeks)
    }
}
