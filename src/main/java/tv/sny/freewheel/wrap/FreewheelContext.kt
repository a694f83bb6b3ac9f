/*
 * Wraps a FreeWheel ad context and turns its slot and ad events into FreewheelEvent values for one
 * optional callback. The init block subscribes to lifecycle events once. Each handler reads
 * `listener` when its event fires, so a callback set later still gets later events. fetchAdSlots
 * builds a request from the AdRequest (server URL, profile, site section, video asset, key-values,
 * one temporal slot per ad). It then suspends until the context reports request completion and
 * reads the preroll and midroll slots back. `layout` and `activity` are passed to the context only
 * when assigned while their stored value is null.
 */
package tv.sny.freewheel.wrap

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import io.github.aakira.napier.Napier
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.freewheel.ad.AdInstance
import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEvent
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.TemporalSlotConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration
import tv.freewheel.ad.request.config.utils.Size
import tv.sny.freewheel.Ad
import tv.sny.freewheel.AdRequest
import tv.sny.freewheel.AdSlots
import tv.sny.freewheel.FreewheelConfig
import tv.sny.freewheel.R
import tv.sny.freewheel.adId
import tv.sny.freewheel.config.ConfigUtil
import tv.sny.freewheel.data.AdInfo
import tv.sny.freewheel.ui.FreewheelEvent

class FreewheelContext(
    internal val context: IAdContext,
) {

    /**
     * Taken from the counter shared by all instances, so the first instance in a process gets 1
     * and each later one gets the next number, even when created on different threads.
     */
    val id = internalId.incrementAndGet()

    init {
        val constants = context.constants
        // Preloaded slots are only logged, and no FreewheelEvent is emitted for them.
        context.addEventListener(constants.EVENT_SLOT_PRELOADED()) {
            Napier.d("EVENT_SLOT_PRELOADED: $it", tag = "Freewheel")
        }
        context.addEventListener(constants.EVENT_SLOT_STARTED()) {
            Napier.d("EVENT_SLOT_STARTED: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdStart)
        }
        context.addEventListener(constants.EVENT_AD_LOADED()) {
            val adInfo = AdInfo.Builder().apply {
                // If the event has no "adInstance" entry, or it is not an AdInstance, the builder
                // keeps its defaults and an AdInfo is still built and sent.
                val instance = it.data["adInstance"] as? AdInstance
                if (instance != null) {
                    id = instance.ad.adId
                    duration = instance.duration
                    isSkipped = instance.isSkipped

                    externalAdId = instance.externalAdId
                    externalAdId = instance.externalAdId

                    // A renderer with no ad view reports 0 for width and height rather than
                    // failing.
                    width = instance.renderer.adView?.width ?: 0
                    height = instance.renderer.adView?.height ?: 0

                    // The cast accepts null, but a non-null value that is not a String throws
                    // ClassCastException inside the event handler.
                    slotType = it.data["customId"] as String?
                    adUnit = instance.soAdUnit
                    creativeId = instance.creative.creativeId

                    adManagerVersion = instance.ad.adContext.version
                    url = instance.ad.adContext.serverUrl

                    adManagerName = "freewheel"
                    adSystem = "freewheel"
                }
            }.build()
            Napier.d("EVENT_AD_LOADED, $adInfo", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdLoaded(adInfo))
        }

        context.addEventListener(constants.EVENT_SLOT_ENDED()) {
            Napier.d("EVENT_SLOT_ENDED: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdEnd)
        }
        context.addEventListener(constants.EVENT_AD_PAUSE()) {
            Napier.d("EVENT_AD_PAUSE: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdPaused)
        }
        context.addEventListener(constants.EVENT_AD_RESUME()) {
            Napier.d("EVENT_AD_RESUME: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdResumed)
        }
        context.addEventListener(constants.EVENT_AD_PROGRESS()) {
            Napier.d("EVENT_AD_PROGRESS: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdProgress)
        }
        context.addEventListener(constants.EVENT_AD_BUFFERING_START()) {
            Napier.d("EVENT_AD_BUFFERING_START: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdBuffering)
        }
        context.addEventListener(constants.EVENT_AD_SKIPPED_BY_USER()) {
            Napier.d("EVENT_AD_SKIPPED_BY_USER: $it", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdSkipped)
        }
        context.addEventListener(constants.EVENT_ERROR()) {
            // Prefers "errorInfo", falls back to "errorModule", and sends an empty string when
            // neither is present, so OnAdError always gets a non-null message.
            val error = it.data["errorInfo"]?.toString()
                ?: it.data["errorModule"]?.toString()
                ?: ""
            Napier.d("EVENT_ERROR: $error", tag = "Freewheel")
            listener?.invoke(FreewheelEvent.OnAdError(error))
        }
    }

    /**
     * The view base is registered only when the stored value is null. Replacing one layout with
     * another just updates the field, while setting null and then a new layout registers again.
     */
    var layout: FrameLayout? = null
        set(value) {
            if (field == null) {
                Napier.d("registerVideoDisplayBase()", tag = "Freewheel")
                context.registerVideoDisplayBase(value)
            }
            field = value
        }

    /**
     * Same rule as `layout`: the activity reaches the context only when the stored value is null,
     * so later replacements are kept locally without being forwarded.
     */
    var activity: Activity? = null
        set(value) {
            if (field == null) {
                Napier.d("setActivity()", tag = "Freewheel")
                context.setActivity(value)
            }
            field = value
        }

    /**
     * Marks the context as having requested ads before any work. The flag therefore stays true
     * even if building the request throws or the caller is cancelled while waiting.
     */
    suspend fun fetchAdSlots(
        androidContext: Context,
        adRequest: AdRequest,
    ): AdSlots {
        hasRequestedAds = true
        val adRequestConfig = AdRequestConfiguration(
            androidContext.resources.getString(R.string.fw_ad_server_url),
            adRequest.profile.value,
            Size(adRequest.width, adRequest.height),
        )
        adRequestConfig.siteSectionConfiguration = SiteSectionConfiguration(
            ConfigUtil.getVodSiteSelectionParamValue(androidContext).value,
            IConstants.IdType.CUSTOM,
        )
        adRequestConfig.videoAssetConfiguration = VideoAssetConfiguration(
            "sny_vod",
            IConstants.IdType.CUSTOM,
            adRequest.duration,
            IConstants.VideoAssetDurationType.EXACT,
            IConstants.VideoAssetAutoPlayType.ATTENDED,
        )

        // May be null, for example when no advertising id is available; the three id keys that use
        // it are then left out by the filter below.
        val adId: String? = androidContext.adId()
        // Only null values are dropped. Empty strings such as "pb" are still sent as key-values,
        // and "vdur" carries the duration as text.
        mapOf(
            "_fw_is_lat" to "0",
            "_fw_did" to adId,
            "_fw_did_google_advertising_id" to adId,
            "_fw_vcid2" to adId,
            "_fw_app_bundle" to "tv.sny",
            "_fw_app_store_url" to "tv.sny",
            "pb" to "",
            "afid" to "sny_vod_fallback",
            "sfid" to "sny_vod_fallback",
            "vdur" to "${adRequest.duration}",
            "csid" to ConfigUtil.getVodSiteSelectionParamValue(androidContext).value,
            "_fw_site_page" to "tv.sny",
        ).filterValues { it != null }.forEach { (key, value) ->
            adRequestConfig.addKeyValueConfiguration(KeyValueConfiguration(key, value))
        }

        val constants = context.constants
        mapAds(adRequest, constants)
            .forEach { slotConfig -> adRequestConfig.addSlotConfiguration(slotConfig) }

        // Suspends until request completion, so readAds only sees slots the context has filled in
        // by then.
        fetchAds(context, constants, adRequestConfig)
        return readAds(context)
    }

    /**
     * Maps each requested ad to a temporal slot at a fixed time position. For example, a preroll
     * sits at 0.0, a midroll with timeFromStartSeconds 300 sits at 300.0, and a postroll uses the
     * request duration. Each slot keeps the ad's maxDuration.
     */
    private fun mapAds(
        adRequest: AdRequest,
        constants: IConstants,
    ): List<TemporalSlotConfiguration> {
        return adRequest.ads.map { ad: Ad ->
            when (ad) {
                is Ad.Preroll -> {
                    val slot = TemporalSlotConfiguration(
                        "pre_slot",
                        constants.ADUNIT_PREROLL(),
                        0.0,
                    )
                    slot.maxDuration = ad.maxDuration
                    slot
                }

                is Ad.Midroll -> {
                    val slot = TemporalSlotConfiguration(
                        "mid_slot",
                        constants.ADUNIT_MIDROLL(),
                        ad.timeFromStartSeconds,
                    )
                    slot.maxDuration = ad.maxDuration
                    slot
                }

                is Ad.Postroll -> {
                    val slot = TemporalSlotConfiguration(
                        "post_slot",
                        constants.ADUNIT_POSTROLL(),
                        adRequest.duration,
                    )
                    slot.maxDuration = ad.maxDuration
                    slot
                }
            }
        }
    }

    private suspend fun fetchAds(
        context: IAdContext,
        constants: IConstants,
        adRequestConfig: AdRequestConfiguration,
    ) {
        // The completion listener is added before the request is submitted, so a completion event
        // fired during submission is still caught.
        return suspendCancellableCoroutine { cont ->
            val listener = object : IEventListener {
                override fun run(event: IEvent?) {
                    // A null event is ignored and the listener stays registered, waiting for a
                    // real completion.
                    if (event == null) {
                        return
                    }
                    val type = event.type
                    val success = event.data[constants.INFO_KEY_SUCCESS()] as? String
                    if (type == constants.EVENT_REQUEST_COMPLETE()) {
                        // Resumes the suspended fetch on a completion event, failed ones too (no
                        // slots are read then; success is only logged). If the caller is
                        // cancelled while the resume is being delivered, the ad context is disposed.
                        Napier.d("EVENT_REQUEST_COMPLETE success: $success", tag = "Freewheel")
                        cont.resume(Unit, onCancellation = { context.dispose() })
                    }
                    // Runs after any non-null event reaching this listener. Because it is
                    // registered only for request completion, it unsubscribes once completion is
                    // handled.
                    context.removeEventListener(
                        constants.EVENT_REQUEST_COMPLETE(),
                        this,
                    )
                }
            }
            context.addEventListener(constants.EVENT_REQUEST_COMPLETE(), listener)
            context.submitRequestWithConfiguration(adRequestConfig, FreewheelConfig.DEFAULT_TIMEOUT)
        }
    }

    /**
     * Asks the context for preroll and midroll slots and drops null entries. Each remaining slot
     * is wrapped in Slot, in the order the context returns them.
     */
    private fun readAds(
        context: IAdContext,
    ): AdSlots {
        val prerollSlots =
            context.getSlotsByTimePositionClass(IConstants.TimePositionClass.PREROLL)
                .filterNotNull()
                .map(::Slot)
        val midrollSlots =
            context.getSlotsByTimePositionClass(IConstants.TimePositionClass.MIDROLL)
                .filterNotNull()
                .map(::Slot)
        return AdSlots(prerollSlots, midrollSlots)
    }

    /**
     * Becomes true on the first fetchAdSlots call and can only be set inside this class. No code
     * here resets it.
     */
    var hasRequestedAds: Boolean = false
        private set

    /**
     * Holds one callback at a time, so assigning a new one replaces the old. While it is null,
     * events are only logged.
     */
    var listener: ((FreewheelEvent) -> Unit)? = null

    private companion object {
        /**
         * Lives in the companion, so the counter is shared by every FreewheelContext in the
         * process.
         */
        var internalId = AtomicLong(0L)
    }
}
