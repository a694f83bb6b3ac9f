/*
 * Checks the FreewheelModule wrapper under Robolectric. Each test makes a context, gives it a
 * FrameLayout and a listener that appends to the events list, and calls fetchAdSlots with an
 * AdRequest. Playing a slot then emits events that are queued on the paused main looper, so the
 * test advances the looper to let them run. The second test also mounts FreewheelEffect in a
 * Compose activity and removes and re-adds it before any ad plays. The third test builds its
 * context straight from FreewheelManager over AdManager.getInstance, with no network set.
 */
package tv.sny.freewheel

import android.app.Application
import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.freewheel.ad.AdManager
import tv.sny.freewheel.ui.FreewheelEffect
import tv.sny.freewheel.ui.FreewheelEvent
import tv.sny.freewheel.wrap.FreewheelManager

/** The ad slot rule: a request gets the slots it asks for; a played slot pauses content, shows its ad, then resumes content. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FreewheelAdSlotsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a fresh test instance for every test method, so this list starts empty in each
     * test. The fixed indexes used below, such as events.first() and events[1], rely on that.
     */
    private val events = mutableListOf<FreewheelEvent>()

    @Test
    fun requestedSlotsPlayTheirAdThenResumeContent() = runTest {
        val fwContext = FreewheelModule().adManager(app).createContext().apply {
            layout = FrameLayout(app)
            listener = { events += it }
        }
        val request = AdRequest(
            duration = 600.0,
            ads = listOf(Ad.Preroll(maxDuration = 3), Ad.Midroll(timeFromStartSeconds = 300.0)),
        )
        val slots = fwContext.fetchAdSlots(app, request)

        // The preroll lands at time 0, and the midroll at the 300 seconds asked for within the
        // 600-second content.
        assertEquals(listOf(0.0), slots.prerolls.map { it.timePosition })
        assertEquals(listOf(300.0), slots.midrolls.map { it.timePosition })
        val preroll = slots.prerolls.single()
        // The request's maxDuration = 3 comes back as the slot's total duration of 3.0 seconds;
        // the 0.0 delta demands an exact match.
        assertEquals(3.0, preroll.totalDuration, 0.0)

        preroll.play()
        // Order on play: the start event comes first, then a loaded event whose info carries the
        // slot type and an id that, as text, equals the slot's id.
        assertEquals(FreewheelEvent.OnAdStart, events.first())
        val loaded = events[1] as FreewheelEvent.OnAdLoaded
        assertEquals("pre_slot", loaded.info.slotType)
        assertEquals(preroll.id, loaded.info.getId().toString())

        // Advancing the main looper by 3 seconds, the preroll's length, runs the queued ad
        // callbacks: exactly three progress events and then the end event, with nothing else after
        // the loaded event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val progress = FreewheelEvent.OnAdProgress
        assertEquals(
            listOf(progress, progress, progress, FreewheelEvent.OnAdEnd),
            events.drop(2),
        )
    }

    @Test
    fun theScreenEffectLeavesItsContextWorkingWhenItLeavesAndReturns() = runTest {
        val fwContext = FreewheelModule().adManager(app).createContext().apply {
            layout = FrameLayout(app)
            listener = { events += it }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat) }.setup().get()
        val screenEvents = mutableListOf<FreewheelEvent>()
        val shown = mutableStateOf(true)
        // The effect is composed only while shown is true. Setting it false, then true, and idling
        // the looper each time disposes the effect and composes it again, all before the ad plays.
        activity.setContent { if (shown.value) FreewheelEffect(fwContext) { screenEvents += it } }
        listOf(false, true).forEach {
            shown.value = it
            shadowOf(Looper.getMainLooper()).idle()
        }

        fwContext.fetchAdSlots(app, AdRequest(ads = listOf(Ad.Preroll(maxDuration = 3)))).prerolls.single().play()
        assertEquals(FreewheelEvent.OnAdStart, events.first())
        // Exactly one start event reaches the screen listener, so the effect composed twice
        // delivers each event once. The context's own listener still gets its events as well.
        assertEquals(1, screenEvents.count { it == FreewheelEvent.OnAdStart })
    }

    @Test
    fun aFailedRequestReportsTheErrorAndEndsWithNoSlots() = runTest {
        // No network set: the ad server turns the request down.
        val fwContext = FreewheelManager(AdManager.getInstance(app)).createContext().apply {
            listener = { events += it }
        }
        // A refused request still returns a result rather than throwing: prerolls are empty, and a
        // single error event is the listener's only event.
        val slots = fwContext.fetchAdSlots(app, AdRequest(ads = listOf(Ad.Preroll())))

        assertTrue(slots.prerolls.isEmpty())
        assertTrue(events.single() is FreewheelEvent.OnAdError)
    }
}
