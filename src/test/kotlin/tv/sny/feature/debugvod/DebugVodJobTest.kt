package tv.sny.feature.debugvod

import android.content.Intent
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class DebugVodJobTest {
    private val api = ApiStandIn().start()

    @After
    fun stop() = api.stop()

    @Test
    fun debugPlayerPlaysTheVideoOfItsRouteWithPrerollAndMidroll() {
        val app = Driver.launch(MainActivity::class.java) // the start loads config and playlists
        app.skipOnboarding()
        app.await("METS PREGAME")
        // As the nav graph's activity destination WatchNavigation.video starts it: its route arguments as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("videoId", "interviews-v3").putExtra("autoplay", false).putExtra("title_txt", "Interviews")
        val vod = Driver.launch(VideoPlayerActivity::class.java, intent)
        repeat(80) { if (playerView(vod) == null) vod.step() } // the video loads from the playlists the start stored
        val player = playerView(vod)!!.player!!
        repeat(40) { if (player.mediaItemCount == 0) vod.step() }
        // Interviews 3 lasts 63 s (a silent WAV the stand-in writes): long enough for a mid-roll at its half.
        assertEquals(listOf("${api.base}/media/silence-63s.wav"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })

        // The FreeWheel preroll shows over the video and holds it; at its end the video plays.
        vod.awaitThat("the preroll") { adShows(vod) && !player.playWhenReady }
        vod.awaitThat("the video after the preroll", 400) { !adShows(vod) && player.playWhenReady }
        // The mid-roll, at half the content, holds it again before its end.
        vod.awaitThat("the mid-roll", 400) { adShows(vod) && !player.playWhenReady }
        assertTrue(player.currentPosition in 1 until player.duration)
        vod.awaitThat("the video after the mid-roll", 400) { !adShows(vod) && player.playWhenReady }
    }

    private fun Driver<*>.awaitThat(what: String, steps: Int = 160, condition: () -> Boolean) {
        repeat(steps) { if (condition()) return; step() }
        fail("$what never came")
    }

    /** The ad stand-in shows its ad as a view "Ad" in the display base the app registered over the player. */
    private fun adShows(driver: Driver<*>) = driver.views().any { it is TextView && it.text == "Ad" && it.isShown }

    private fun playerView(driver: Driver<*>) = driver.views().filterIsInstance<StyledPlayerView>().firstOrNull()
}
