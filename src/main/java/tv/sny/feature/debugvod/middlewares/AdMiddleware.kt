/*
 * Handles the ad side of the player by forwarding size and duration to the reducer and asking
 * Freewheel for ad slots once a context, a known duration and a player size are all present.
 * PlayerSized, TimelineLoaded and AdContextInitialized each supply one of these, so whichever
 * arrives last triggers requestAd. The request runs in the given scope, fetching slots on the io
 * dispatcher, playing the first preroll and then scheduling each midroll on main. The pending
 * request is kept in adSlots and cancelled before a new one starts.
 */
package tv.sny.feature.debugvod.middlewares

import android.content.Context

import dispatch.core.DispatcherProvider

import io.github.aakira.napier.Napier

import kotlin.math.roundToLong
import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.google.android.exoplayer2.C

import tv.sny.feature.debugvod.VideoPlayerReduceAction
import tv.sny.feature.debugvod.VideoPlayerViewIntent
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.freewheel.Ad
import tv.sny.freewheel.AdRequest
import tv.sny.freewheel.AdSlots
import tv.sny.freewheel.config.ConfigUtil
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.freewheel.wrap.FreewheelManager
import tv.sny.mvi.Middleware

class AdMiddleware(
    private val scope: CoroutineScope,
    private val androidContext: Context,
    private val fwManager: FreewheelManager,
    private val dispatcherProvider: DispatcherProvider
): Middleware<VideoPlayerViewState, VideoPlayerViewIntent, VideoPlayerReduceAction> {

    /**
     * Holds the in-flight ad request. Cancelling it also cancels the midroll coroutines launched
     * inside it, because they are its children.
     */
    private var adSlots: Deferred<AdSlots>? = null
    /**
     * Supplies a fresh Long for each PauseForAd and ResumeAfterAd action.
     */
    private val random = Random

    @Suppress("UnsafeCallOnNullableType")
    override suspend fun process(
        intent: VideoPlayerViewIntent, currentState: () -> VideoPlayerViewState, dispatch: suspend (action: VideoPlayerReduceAction) -> Unit
    ) {
        when (intent) {
            is VideoPlayerViewIntent.PlayerSized -> {
                // Dispatched before reading state, so the new size is stored even when the ad
                // request has to wait for the context or the duration.
                dispatch(VideoPlayerReduceAction.PlayerSized(intent.width, intent.height))
                val fwContext = currentState.invoke().fwContext
                val durationMilli = currentState.invoke().metadataState.durationMillis
                if (fwContext == null || durationMilli == null) {
                    return
                }

                requestAd(fwContext, durationMilli, intent.width, intent.height)
            }
            is VideoPlayerViewIntent.TimelineLoaded -> {
                // An unknown duration is C.TIME_UNSET to ExoPlayer (its first timeline of a
                // progressive source) and null in this state: wait for the real one.
                if (intent.durationMillis == C.TIME_UNSET) return
                // Stores the duration first, so a later PlayerSized or AdContextInitialized finds
                // it in metadataState.
                dispatch(VideoPlayerReduceAction.VideoPlayerLoaded(intent.durationMillis))
                val fwContext = currentState.invoke().fwContext
                if (fwContext == null || currentState.invoke().metadataState.hasSize().not()) {
                    return
                }

                // The !! assumes hasSize() means both width and height are non-null.
                requestAd(fwContext, intent.durationMillis, currentState.invoke().metadataState.width!!, currentState.invoke().metadataState.height!!)
            }
            is VideoPlayerViewIntent.AdContextInitialized -> {
                val metadataState = currentState.invoke().metadataState

                val durationMilli = metadataState.durationMillis
                if (durationMilli == null || !metadataState.hasSize()) {
                    return
                }

                requestAd(intent.fwContext, durationMilli, metadataState.width!!, metadataState.height!!)
            }
            is VideoPlayerViewIntent.VideoPlaying -> {
                // The existing context from state, which may be null, is passed to createContext,
                // and the result goes back to the reducer.
                dispatch(
                    VideoPlayerReduceAction.AdContextCreated(
                        fwContext = fwManager.createContext(
                            freewheelContext = currentState.invoke().fwContext
                        )
                    )
                )
            }
            is VideoPlayerViewIntent.AdStart -> dispatch(VideoPlayerReduceAction.PauseForAd(random.nextLong()))
            is VideoPlayerViewIntent.AdEnd -> dispatch(VideoPlayerReduceAction.ResumeAfterAd(random.nextLong()))
            else -> {}
        }
    }

    private suspend fun requestAd(
        fwContext: FreewheelContext,
        durationMilli: Long,
        width: Int,
        height: Int
    ) {
        // Skip when ad slots were already fetched for this context (the Deferred completes only
        // after its midrolls have played, and layouts keep sending PlayerSized until then)
        if (fwContext.hasRequestedAds) {
            return
        }

        // Drops any earlier request and its scheduled midrolls before a new one is made.
        adSlots?.cancel()
        // For example, 90000 ms becomes 90.0 seconds.
        val durationSeconds = durationMilli.milliToSeconds()
        val requestedAds = mutableListOf<Ad>().apply {
            add(Ad.Preroll())
            // A 90.0 s video gets a midroll at 45.0 s. A 59.9 s video gets only the preroll.
            if (durationSeconds >= MINIMUM_SECONDS_FOR_MIDROLL) {
                add(Ad.Midroll(timeFromStartSeconds = durationSeconds / 2.0))
            }
        }
        adSlots = scope.async {
            val slots = withContext(dispatcherProvider.io) {
                val adRequest = AdRequest(
                    profile = ConfigUtil.getVodProfileParamValue(androidContext),
                    duration = durationSeconds,
                    ads = requestedAds.toList(),
                    width = width,
                    height = height
                )

                fwContext.fetchAdSlots(androidContext, adRequest)
            }

            // Only the first preroll is played. Midrolls are scheduled only after play() returns.
            slots.prerolls.firstOrNull()?.let { preroll ->
                withContext(dispatcherProvider.main) {
                    preroll.play()
                }
            }

            slots.midrolls.forEach { midroll ->
                Napier.d("Midroll scheduled for ${midroll.timePosition}")
                // Different coroutine to not block each Ad for others
                launch(dispatcherProvider.main) {
                    // The delay is measured from when this coroutine starts, not from the video's
                    // playback position. A timePosition of 45.0 waits 45000 ms.
                    delay(midroll.timePosition.secondToMilli())
                    midroll.play()
                }
            }

            slots
        }
    }

    private companion object {
        @Suppress("MagicNumber")
        const val MINIMUM_SECONDS_FOR_MIDROLL = 60

        private const val MILLI_IN_SECOND = 1000

        /**
         * Rounds to the nearest millisecond, so 45.0005 s becomes 45001 ms.
         */
        fun Double.secondToMilli(): Long {
            return (this * MILLI_IN_SECOND).roundToLong()
        }

        /**
         * For example, 1500 ms becomes 1.5 s. Fractions are kept, so short durations are not
         * truncated to zero.
         */
        fun Long.milliToSeconds(): Double {
            return toDouble() / MILLI_IN_SECOND
        }
    }

}
