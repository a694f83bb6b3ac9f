/*
 * Requests client-side ads for the playlist's current video, plays them, and reports ad lifecycle
 * events to Conviva analytics. Player size, timeline duration and an initialized ad context arrive
 * as separate intents, in any order. Each value is cached in fields, and checkIfReadyForAd merges
 * the incoming intent with those fields, calling requestAd only once all of them are known.
 * requestAd starts a job in the injected scope that fetches slots on the IO dispatcher, plays the
 * first preroll on Main and schedules each midroll at its time position. A VideoPlaying intent
 * cancels any pending job, clears the cached values and creates a new ad context.
 */
package tv.sny.feature.playlist.middleware

import android.content.Context
import dispatch.core.DispatcherProvider
import io.github.aakira.napier.Napier
import kotlin.math.roundToLong
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.sny.conviva.ConvivaAnalyticsManager
import tv.sny.conviva.data.ConvivaAdData
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.freewheel.Ad
import tv.sny.freewheel.AdRequest
import tv.sny.freewheel.AdSlots
import tv.sny.freewheel.config.ConfigUtil
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.freewheel.wrap.FreewheelManager
import tv.sny.mvi.Middleware

/**
 * Its mutable fields persist across process calls, so one instance carries the per-video ad state
 * from one intent to the next.
 */
class AdMiddleware(
    private val scope: CoroutineScope,
    private val androidContext: Context,
    private val fwManager: FreewheelManager,
    private val convivaAnalyticsManager: ConvivaAnalyticsManager,
    private val dispatcherProvider: DispatcherProvider
) : Middleware<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {

    private val random = Random.Default
    /**
     * Holds the most recent ad job, so that VideoPlaying can cancel it; it stays null until the
     * first request.
     */
    private var adSlots: Deferred<AdSlots>? = null
    /**
     * A zero here, or in the two fields below, means the value is not known yet, and
     * checkIfReadyForAd treats it as missing.
     */
    private var currentWidth: Int = 0
    private var currentHeight: Int = 0
    private var durationMillis: Long = 0

    override suspend fun process(
        intent: PlaylistViewIntent,
        currentState: () -> PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit
    ) {
        when (intent) {
            is PlaylistViewIntent.PlayerSized -> {
                // Re-check readiness only when both dimensions changed.
                if (currentHeight != intent.height && currentWidth != intent.width) {
                    // For example, going from 0x0 to 1920x1080 changes both dimensions, so the
                    // size is stored and checked. Going from 1920x1080 to 1920x720 changes only
                    // the height, so nothing is stored.
                    currentHeight = intent.height
                    currentWidth = intent.width
                    checkIfReadyForAd(intent, currentState())
                }
            }
            is PlaylistViewIntent.TimelineLoaded -> {
                durationMillis = intent.durationMillis
                checkIfReadyForAd(intent, currentState())
            }
            is PlaylistViewIntent.VideoPlaying -> {
                // The check is true only when a job exists and has not been cancelled, so a null
                // job is skipped.
                if (adSlots?.isCancelled == false) {
                    Napier.d("video playing cancelling ads", tag = "PlaylistVM")
                    adSlots?.cancel()
                }
                // Reset stale data
                currentHeight = 0
                currentWidth = 0
                durationMillis = 0L
                dispatch(PlaylistReduceAction.VideoPlaying(intent.video))

                // The new context is dispatched to the state, so that later intents, which read it
                // through currentState, use this context.
                val fwContext = fwManager.createContext(currentState().fwContext)
                dispatch(PlaylistReduceAction.AdContextCreated(fwContext))
            }
            is PlaylistViewIntent.AdContextInitialized -> {
                dispatch(PlaylistReduceAction.AdContextInitialized)
                // For this intent, the check takes the context from the intent itself rather than
                // from the state.
                checkIfReadyForAd(intent, currentState())
            }
            is PlaylistViewIntent.AdStart -> {
                // Each call draws a new random Long, so two consecutive pause actions carry
                // different values.
                dispatch(PlaylistReduceAction.PauseForAd(random.nextLong()))
                convivaAnalyticsManager.onAdStarts()
            }
            is PlaylistViewIntent.AdEnd -> {
                dispatch(PlaylistReduceAction.ResumeAfterAd(random.nextLong()))
                convivaAnalyticsManager.onAdEnds()
            }
            PlaylistViewIntent.AdBuffering -> convivaAnalyticsManager.onAdBuffering()
            PlaylistViewIntent.AdPaused -> convivaAnalyticsManager.onAdPaused()
            PlaylistViewIntent.AdProgress -> convivaAnalyticsManager.onAdProgress()
            PlaylistViewIntent.AdResumed -> convivaAnalyticsManager.onAdResumed()
            PlaylistViewIntent.AdSkipped -> convivaAnalyticsManager.onAdSkipped()
            is PlaylistViewIntent.AdLoaded -> {
                // A slotType that starts with "pre" maps to PREROLL. Any other value, including
                // null, maps to POSTROLL. A null ad duration is reported as 0.0.
                convivaAnalyticsManager.onAdLoaded(
                    ConvivaAdData(
                        type = if (intent.adInfo.slotType?.startsWith("pre") == true) {
                            ConvivaAdData.Type.PREROLL
                        } else {
                            ConvivaAdData.Type.POSTROLL
                        },
                        id = intent.adInfo.getId().toString(),
                        system = intent.adInfo.adSystem.toString(),
                        videoTitle = intent.title,
                        streamUrl = intent.url,
                        managerName = intent.adInfo.getAdManagerName().toString(),
                        creativeId = intent.adInfo.getCreativeId().toString(),
                        managerVersion = intent.adInfo.getAdManagerVersion().toString(),
                        title = intent.adInfo.getTitle().toString(),
                        duration = intent.adInfo.getDuration()?.toDouble() ?: 0.0,
                        playerName = "ExoPlayer",
                        technology = "Client Side",
                        isLive = intent.isLive,
                        height = intent.adInfo.getHeight(),
                        width = intent.adInfo.getWidth(),
                    )
                )
            }
            is PlaylistViewIntent.AdError -> convivaAnalyticsManager.onAdError(intent.message)
            is PlaylistViewIntent.AuthorizeStream,
            PlaylistViewIntent.CheckMvpdAuth,
            PlaylistViewIntent.DismissDialog,
            is PlaylistViewIntent.LoadPlaylist,
            is PlaylistViewIntent.LoadSchedule,
            is PlaylistViewIntent.ViewAllClick,
            is PlaylistViewIntent.ViewVideo -> Unit
        }
    }

    /**
     * Values carried by the triggering intent take priority over the cached fields. For example,
     * suppose TimelineLoaded arrives with 120000 ms while 1280x720 is cached and the state holds a
     * context. The call becomes requestAd(ctx, 120000, 1280, 720).
     */
    private suspend fun checkIfReadyForAd(intent: PlaylistViewIntent, state: PlaylistViewState) {
        val fwContext = if (intent is PlaylistViewIntent.AdContextInitialized) intent.fwContext
            else state.fwContext

        val durationMillis =
            (intent as? PlaylistViewIntent.TimelineLoaded)?.durationMillis ?: durationMillis
        val width = (intent as? PlaylistViewIntent.PlayerSized)?.width ?: currentWidth
        val height = (intent as? PlaylistViewIntent.PlayerSized)?.height ?: currentHeight

        // Only proceed to request ads when we have all the required data.
        if (fwContext != null && durationMillis != 0L && width != 0 && height != 0) {
            requestAd(fwContext, durationMillis, width, height)
        }
    }

    private suspend fun requestAd(
        fwContext: FreewheelContext,
        durationMilli: Long,
        width: Int,
        height: Int
    ) {
        // Skip if ads were already requested for this context.
        if (fwContext.hasRequestedAds) {
            Napier.d("Ads already requested for fwContext", tag = "PlaylistVM")
            return
        }

        // Only a preroll is requested here. Any midrolls handled below come from the fetched
        // slots.
        val requestedAds = mutableListOf<Ad>()
        requestedAds.add(Ad.Preroll())
        // For example, 120000 ms becomes 120.0 seconds.
        val duration = durationMilli.milliToSeconds()

        // The new job replaces the stored one and runs in the injected scope, so process returns
        // without waiting for the fetch or for playback.
        adSlots = scope.async {
            val adRequest = AdRequest(
                profile = ConfigUtil.getVodProfileParamValue(
                    androidContext = androidContext
                ),
                duration = duration,
                ads = requestedAds.toList(),
                width = width,
                height = height
            )
            Napier.d("Sending AdRequest: $adRequest", tag = "Freewheel")
            // The slot fetch runs on the IO dispatcher, off the caller's thread.
            val slots = withContext(dispatcherProvider.io) {
                fwContext.fetchAdSlots(
                    androidContext = androidContext,
                    adRequest = adRequest
                )
            }
            // Only the first preroll is played. Midrolls are scheduled only after this play() call
            // returns on Main.
            slots.prerolls.firstOrNull()?.also { preroll ->
                withContext(Dispatchers.Main) {
                    preroll.play()
                }
            }
            for (midroll in slots.midrolls) {
                // Each midroll runs in a child coroutine of the async job. Cancelling adSlots
                // therefore also cancels midrolls that are still waiting. Their delay is counted
                // from when they are launched: a timePosition of 300.0 gives a delay of 300000 ms.
                launch(Dispatchers.Main) {
                    delay(
                        midroll.timePosition.secondToMilli()
                    )
                    midroll.play()
                }
            }
            slots
        }
    }

    companion object {
        const val MINIMUM_SECONDS_FOR_MIDROLL = 60
        private const val MILLI_IN_SECOND = 1000

        /**
         * Rounds to the nearest millisecond, for example 1.25 seconds becomes 1250.
         */
        fun Double.secondToMilli(): Long {
            return (this * MILLI_IN_SECOND).roundToLong()
        }

        /**
         * The conversion keeps the fraction, for example 1500 ms becomes 1.5 seconds.
         */
        fun Long.milliToSeconds(): Double = toDouble() / MILLI_IN_SECOND
    }
}
