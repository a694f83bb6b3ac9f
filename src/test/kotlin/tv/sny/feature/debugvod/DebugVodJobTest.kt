package tv.sny.feature.debugvod

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    fun debugPlayerPlaysTheVideoOfItsRoute() {
        val app = Driver.launch(MainActivity::class.java) // the start loads config and playlists
        app.skipOnboarding()
        app.await("METS PREGAME")
        // As the nav graph's activity destination WatchNavigation.video starts it: its route arguments as extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("videoId", "highlights-v1").putExtra("autoplay", false).putExtra("title_txt", "Highlights")
        val vod = Driver.launch(VideoPlayerActivity::class.java, intent)
        repeat(80) { if (playerView(vod) == null) vod.step() } // the video loads from the playlists the start stored
        val player = playerView(vod)!!.player!!
        repeat(40) { if (player.mediaItemCount == 0) vod.step() }
        assertEquals(listOf("${api.base}/media/clip.wav"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!!.uri.toString() })
        assertTrue(player.playWhenReady)
    }

    private fun playerView(d: Driver<*>) = views(d.activity.window.decorView).filterIsInstance<StyledPlayerView>().firstOrNull()

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
