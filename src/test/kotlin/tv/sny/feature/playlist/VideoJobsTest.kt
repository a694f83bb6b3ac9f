package tv.sny.feature.playlist

import android.content.pm.PackageManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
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
        // Down Watch a swipe at a time, each let run out (the next would stop it), until the tile lies on the screen.
        repeat(20) {
            if (app.onScreen("Highlights 2") == null) {
                app.scroll("METS PREGAME", 200f)
                repeat(4) { app.step() }
            }
        }
        shadowOf(app.activity.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        app.tapTile("Highlights 2")
        val vod = app.next(VodActivity::class.java)
        vod.await("Highlights 3") // the playlist below the player
        val player = vod.player()
        // Highlights 1 and 2 (3 is locked), the chosen one current.
        assertEquals(listOf("highlights-v1", "highlights-v2"), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
        assertEquals("${api.base}/media/captions-10s.mkv", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1, player.currentMediaItemIndex)
        assertFalse(player.playWhenReady) // held for the FreeWheel preroll
        // Whether a Conviva session is open each time the player starts playing.
        val conviva = vod.activity.convivaAnalyticsManager
        val convivaSession = { ReflectionHelpers.getField<Boolean>(conviva, "isPlaybackRunning") }
        val sessionWhenPlaying = mutableListOf<Boolean>()
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { if (isPlaying) sessionWhenPlaying += convivaSession() }
        })
        repeat(200) { if (!player.playWhenReady) vod.step() }
        assertTrue(player.playWhenReady) // the preroll ended, the video plays
        repeat(20) { if (sessionWhenPlaying.isEmpty()) vod.step() }
        assertEquals(true, sessionWhenPlaying.firstOrNull())

        vod.views().first { it.id == tv.sny.feature.videoplayer.R.id.exo_mute }.performClick()
        vod.step()
        assertEquals(0f, player.volume)

        // The clip has a text track, off at first: the CC button shows; pressed, the track plays and its
        // captions reach the SubtitleView; pressed again, text tracks are off.
        val cc = vod.views().first { it.id == tv.sny.feature.videoplayer.R.id.exo_captions }
        assertTrue(cc.isVisible)
        assertFalse(player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT))
        cc.performClick()
        val subtitles = vod.views().filterIsInstance<SubtitleView>().single()
        val captions = { ReflectionHelpers.getField<List<Cue>>(subtitles, "cues").map { it.text.toString() } }
        repeat(20) { if (captions().isEmpty()) vod.step() }
        assertTrue(player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT))
        assertTrue(captions().toString(), captions().single().matches(Regex("Caption \\d+")))
        cc.performClick()
        // The player's own thread takes the new selection, and reports its tracks back when it has.
        repeat(20) { if (player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT)) vod.step() }
        assertTrue(C.TRACK_TYPE_TEXT in player.trackSelectionParameters.disabledTrackTypes)
        assertFalse(player.currentTracks.isTypeSelected(C.TRACK_TYPE_TEXT))

        // Picked from the list below, Highlights 1 plays, and at its end the next unlocked video follows.
        val transitions = mutableListOf<Pair<String?, Int>>()
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { transitions += mediaItem?.mediaId to reason }
        })
        vod.scroll("Highlights 3", -2000f)
        vod.tapTile("Highlights 1")
        val next = "highlights-v2" to Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
        repeat(400) { if (next !in transitions) vod.step() }
        assertEquals(listOf("highlights-v1" to Player.MEDIA_ITEM_TRANSITION_REASON_SEEK, next), transitions.take(2))
        // The list's view model takes the next video as the one playing.
        val playing = { ViewModelProvider(vod.activity)[PlaylistViewModel::class.java].state.value.currentVideo?.id }
        repeat(40) { if (playing() != "highlights-v2") vod.step() }
        assertEquals("highlights-v2", playing())

        // Once the list has played out, Highlights 2 picked from the list stays current at its end.
        fun playToTheEnd() {
            player.seekTo(player.duration - 200)
            repeat(80) { if (player.playbackState != Player.STATE_ENDED) vod.step() }
            repeat(2) { vod.step() }
        }
        playToTheEnd()
        vod.tapTile("Highlights 2")
        playToTheEnd()
        assertEquals(1 to Player.STATE_ENDED, player.currentMediaItemIndex to player.playbackState)

        // The player's button enters picture-in-picture.
        vod.views().first { it.id == tv.sny.feature.videoplayer.R.id.exo_pip }.performClick()
        vod.step()
        assertTrue(vod.activity.isInPictureInPictureMode)
        // Back closes the session.
        vod.activity.onBackPressedDispatcher.onBackPressed()
        vod.step()
        assertFalse(convivaSession())
    }

    private fun watch(): Driver<MainActivity> {
        val app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        app.await("METS PREGAME")
        app.awaitGone("Skip")
        return app
    }

    private fun Driver<*>.player(): Player =
        views().filterIsInstance<StyledPlayerView>().first().player!!

    /** Scrolls the list holding [text] down by [by] pixels, as a swipe would. */
    private fun Driver<*>.scroll(text: String, by: Float) {
        generateSequence(await(text) as SemanticsNode) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
            .config[SemanticsActions.ScrollBy].action!!(0f, by)
        step()
    }
}
