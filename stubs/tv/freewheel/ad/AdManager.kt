// Stands in for FreeWheel AdManager (tv.freewheel.ad, not served), a plain ad stand-in: a request
// answers with the slots it asked for, each holding one ad as long as the slot's max duration; a
// slot's play() shows the ad in the registered display base, fires the slot and ad events (content
// pause, slot started, ad loaded, one progress a second, slot ended) and ends with the content
// resume request. A request with no network id or no server URL fails: an error event, then an
// unsuccessful request complete.
package tv.freewheel.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration

class AdManager private constructor() : IAdManager {
    internal var networkId: Int? = null

    override fun setNetwork(networkId: Int) {
        this.networkId = networkId
    }

    override fun newContext(): IAdContext = AdContext(this)

    override fun newContextWithContext(context: IAdContext): IAdContext = AdContext(this)

    companion object {
        internal const val VERSION = "stand-in-1"
        private val ids = AtomicInteger()

        /** A new manager on each call, with no network until setNetwork. */
        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context): AdManager = AdManager()

        internal fun nextId() = ids.incrementAndGet()
    }
}

private object Constants : IConstants {
    override fun EVENT_REQUEST_COMPLETE() = "requestComplete"
    override fun EVENT_SLOT_PRELOADED() = "slotPreloaded"
    override fun EVENT_SLOT_STARTED() = "slotStarted"
    override fun EVENT_SLOT_ENDED() = "slotEnded"
    override fun EVENT_AD_LOADED() = "adLoaded"
    override fun EVENT_AD_PROGRESS() = "adProgress"
    override fun EVENT_AD_PAUSE() = "adPause"
    override fun EVENT_AD_RESUME() = "adResume"
    override fun EVENT_AD_BUFFERING_START() = "adBufferingStart"
    override fun EVENT_AD_SKIPPED_BY_USER() = "adSkippedByUser"
    override fun EVENT_REQUEST_CONTENT_VIDEO_PAUSE() = "requestContentVideoPause"
    override fun EVENT_REQUEST_CONTENT_VIDEO_RESUME() = "requestContentVideoResume"
    override fun EVENT_ERROR() = "error"
    override fun ADUNIT_PREROLL() = "preroll"
    override fun ADUNIT_MIDROLL() = "midroll"
    override fun ADUNIT_POSTROLL() = "postroll"
    override fun INFO_KEY_SUCCESS() = "success"
}

private class Event(override val type: String, override val data: HashMap<String, Any?>) : IEvent {
    override fun toString() = "Event($type, $data)"
}

private class AdContext(private val manager: AdManager) : IAdContext {
    override val constants: IConstants = Constants
    override val version = AdManager.VERSION
    override var serverUrl: String? = null
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<IEventListener>>()
    private var slots = listOf<TemporalSlot>()
    val handler = Handler(Looper.getMainLooper())
    var displayBase: FrameLayout? = null

    override fun addEventListener(type: String, listener: IEventListener) {
        listeners.getOrPut(type) { CopyOnWriteArrayList() }.add(listener)
    }

    override fun removeEventListener(type: String, listener: IEventListener) {
        listeners[type]?.remove(listener)
    }

    override fun registerVideoDisplayBase(base: FrameLayout?) {
        displayBase = base
    }

    /** The ad shows in the display base; it needs no activity. */
    override fun setActivity(activity: Activity?) = Unit

    fun fire(type: String, vararg data: Pair<String, Any?>) {
        listeners[type]?.forEach { it.run(Event(type, hashMapOf(*data))) }
    }

    /** Answers at once: a request needs a network id and a server URL, then gets its slots. */
    override fun submitRequestWithConfiguration(config: AdRequestConfiguration, timeoutSeconds: Double) {
        serverUrl = config.serverUrl
        val error = when {
            manager.networkId == null -> "No network id set"
            config.serverUrl.isBlank() -> "No ad server URL"
            else -> null
        }
        slots = if (error == null) config.slotConfigurations.map { TemporalSlot(this, it) } else emptyList()
        if (error != null) fire(Constants.EVENT_ERROR(), "errorModule" to "AdManager", "errorInfo" to error)
        fire(Constants.EVENT_REQUEST_COMPLETE(), Constants.INFO_KEY_SUCCESS() to (error == null).toString())
    }

    override fun getSlotsByTimePositionClass(positionClass: IConstants.TimePositionClass): List<ISlot?> =
        slots.filter { it.slotType == positionClass }

    override fun dispose() {
        handler.removeCallbacksAndMessages(null)
        slots.forEach { it.removeAdView() }
        listeners.clear()
        slots = emptyList()
    }
}

private class TemporalSlot(private val context: AdContext, config: TemporalSlotConfiguration) : ISlot {
    override val customId = config.customId
    override val signalId = config.customId
    override val timePosition = config.timePosition
    override val slotType = when (config.adUnit) {
        Constants.ADUNIT_PREROLL() -> IConstants.TimePositionClass.PREROLL
        Constants.ADUNIT_MIDROLL() -> IConstants.TimePositionClass.MIDROLL
        else -> IConstants.TimePositionClass.POSTROLL
    }
    /**
     * Every slot holds exactly one ad that lasts its max duration, not whatever an ad server would
     * return. A slot whose maxDuration is left at 0 therefore ends as soon as it is played, with
     * no progress event.
     */
    private val instance = AdInstance(
        AdInstance.Ad(AdManager.nextId(), context),
        AdInstance.Creative(AdManager.nextId()),
        AdInstance.CreativeRendition(AdManager.nextId()),
        config.adUnit,
        config.maxDuration.toDouble(),
    )
    override val adInstances = listOf(instance)
    override val totalDuration = instance.duration

    override fun play() {
        context.fire(Constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE(), "customId" to customId)
        context.fire(Constants.EVENT_SLOT_STARTED(), "customId" to customId)
        // In place of a served creative, the ad is a full-size black TextView reading "Ad". With
        // no display base registered, nothing is shown, but every event still fires.
        context.displayBase?.let { base ->
            instance.renderer.adView = TextView(base.context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.BLACK)
                base.addView(this, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
        context.fire(Constants.EVENT_AD_LOADED(), "adInstance" to instance, "customId" to customId)
        progress(0L)
    }

    private fun progress(playedMillis: Long) {
        val left = (instance.duration * 1000).toLong() - playedMillis
        if (left <= 0) return end()
        val step = minOf(left, 1000L)
        context.handler.postDelayed({
            context.fire(Constants.EVENT_AD_PROGRESS(), "customId" to customId)
            progress(playedMillis + step)
        }, step)
    }

    private fun end() {
        removeAdView()
        context.fire(Constants.EVENT_SLOT_ENDED(), "customId" to customId)
        context.fire(Constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME(), "customId" to customId)
    }

    fun removeAdView() {
        instance.renderer.adView?.let { (it.parent as? FrameLayout)?.removeView(it) }
        instance.renderer.adView = null
    }
}
