package tv.sny.feature.debugvod

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.sny.domain.video.repositories.VideoRepository
import tv.sny.domain.video.usecases.GetVideosUseCase
import tv.sny.feature.playlist.Provider
import tv.sny.feature.playlist.testDispatchers
import tv.sny.freewheel.FreewheelModule
import tv.sny.freewheel.ui.FreewheelEvent

/**
 * The debug VOD player's ad slots, through [VideoPlayerViewModel] as Hilt builds it with the
 * FreeWheel stand-in: a preroll once size, duration and ad context are known, and a midroll at half
 * time for content of a minute or more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugVodAdSlotsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aTwoMinuteVideoGetsAPrerollNowAndAMidrollAtOneMinute() = runTest(UnconfinedTestDispatcher()) {
        assertEquals(listOf(1, 1, 2), adStartsAfter(120_000, 0, 58, 5))
    }

    @Test
    fun aHalfMinuteVideoGetsOnlyThePreroll() = runTest(UnconfinedTestDispatcher()) {
        assertEquals(listOf(1, 1), adStartsAfter(30_000, 0, 120))
    }

    /** Ad starts counted after each wait of [seconds] (the app's dispatchers and the main looper). */
    private fun kotlinx.coroutines.test.TestScope.adStartsAfter(durationMillis: Long, vararg seconds: Long): List<Int> {
        val videos = object : VideoRepository {
            override fun getVideos(id: String, autoplay: Boolean) = emptyFlow<Nothing>()
        }
        val dispatchers = testDispatchers(UnconfinedTestDispatcher(testScheduler))
        val model = VideoPlayerViewModel(
            SavedStateHandle(mapOf("videoId" to "v1")),
            app,
            dispatchers,
            FreewheelModule().adManager(app),
            GetVideosUseCase(dispatchers, videos),
            Provider(),
        )
        val events = mutableListOf<FreewheelEvent>()
        model.onIntent(VideoPlayerViewIntent.VideoPlaying)
        model.state.value.fwContext!!.listener = { events += it }
        model.onIntent(VideoPlayerViewIntent.PlayerSized(1280, 720))
        model.onIntent(VideoPlayerViewIntent.TimelineLoaded(durationMillis))
        return seconds.map {
            testScheduler.advanceTimeBy(it * 1000)
            testScheduler.runCurrent()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(it))
            events.count { event -> event == FreewheelEvent.OnAdStart }
        }
    }
}
