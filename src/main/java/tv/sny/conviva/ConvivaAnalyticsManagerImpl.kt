/*
 * Reports one content playback session and its ad breaks through the Conviva SDK. Two flags gate
 * the calls. isPlaybackRunning lets end, foreground and background reports through only while a
 * session is open. isAdRunning lets onAdLoaded open a break only once, until onAdEnds, onAdError
 * or onContentPlaybackEnded resets it. The expected order is onContentPlaybackStart, any
 * updatePlaybackContent, then per ad onAdLoaded, state reports and onAdEnds, then
 * onContentPlaybackEnded, and clear at teardown.
 */
package tv.sny.conviva

import android.content.Context

import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics

import io.github.aakira.napier.Napier

import tv.sny.conviva.data.ConvivaAdData
import tv.sny.conviva.data.ConvivaAnalyticsData

internal class ConvivaAnalyticsManagerImpl(
    private val context: Context
) : ConvivaAnalyticsManager {

    /**
     * Replaced on every accepted onAdLoaded and built against whichever videoAnalytics is current
     * at that moment.
     */
    private var adAnalytics: ConvivaAdAnalytics? = null

    private var videoAnalytics: ConvivaVideoAnalytics? = null

    private var isAdRunning = false
    private var isPlaybackRunning = false

    override fun onContentPlaybackStart(player: Any, data: ConvivaAnalyticsData) {
        Napier.d("onContentPlaybackStart()")
        // On a replay the old session's end is reported before its tracker is released, so a
        // second start never leaves the first session open.
        if (isPlaybackRunning) {
            //On replay, release the existing instance.
            onContentPlaybackEnded()
            videoAnalytics?.release()
        }
        // Every start builds a new tracker, so metadata and player binding from an earlier session
        // are not carried over.
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        videoAnalytics?.setPlayer(player)
        videoAnalytics?.reportPlaybackRequested(data.toMap())
        isPlaybackRunning = true
        Napier.d("-- Video playback, Session Started --")
    }

    /**
     * Before the first onContentPlaybackStart videoAnalytics is null, so this call does nothing.
     */
    override fun updatePlaybackContent(data: ConvivaAnalyticsData) {
        videoAnalytics?.setContentInfo(data.toMap())
    }

    override fun onContentPlaybackEnded() {
        Napier.d("onContentPlayBackEnded()")
        // The guard means repeated calls report the end only once. Clearing isAdRunning lets the
        // next session's first onAdLoaded open a break.
        if (isPlaybackRunning) {
            Napier.d("Inside If onContentPlayBackEnded()")
            isPlaybackRunning = false
            isAdRunning = false
            videoAnalytics?.reportPlaybackEnded()
            Napier.d("-- Video playback, Session Ended --")
        }
    }

    override fun onContentPlaysInForeground() {
        if (isPlaybackRunning){
            Napier.d("Content playback returns to foreground")
            ConvivaAnalytics.reportAppForegrounded()
        }
    }

    override fun onContentPlaysInBackground() {
        if (isPlaybackRunning){
            Napier.d("Content playback goes to background")
            ConvivaAnalytics.reportAppBackgrounded()
        }
    }

    override fun onAdLoaded(data: ConvivaAdData) {
        // A second onAdLoaded before onAdEnds or onAdError is ignored, even if it carries a
        // different ad.
        if (!isAdRunning) {
            Napier.d("Report Ad has loaded")
            isAdRunning = true

            // Client-side ads are reported as a separate ad player. All other ads are reported as
            // server-side ads stitched into the content player.
            if (data.isClientSide) {
                videoAnalytics?.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.SEPARATE, ConvivaSdkConstants.AdType.CLIENT_SIDE)
            }else {
                videoAnalytics?.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, ConvivaSdkConstants.AdType.SERVER_SIDE)
            }

            // The previous ad tracker is released before the new one is bound to the current video
            // tracker.
            adAnalytics?.release()
            adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
            adAnalytics?.reportAdLoaded(data.getDataToReport())
            // Keys are built as "Conviva.framework" and "Conviva.frameworkVersion" from the ad
            // manager's name and version.
            val adPlayerInfoMap: MutableMap<String, Any> = LinkedHashMap()
            adPlayerInfoMap["Conviva." + "framework"] = data.managerName
            adPlayerInfoMap["Conviva." + "frameworkVersion"] = data.managerVersion
            adAnalytics?.setAdPlayerInfo(adPlayerInfoMap)

            // Resolution is reported only when both width and height are known. For example, 640
            // by 360 is sent, but a null height skips the metric.
            if (data.width != null && data.height != null) {
                adAnalytics?.reportAdMetric("Conviva.playback_resolution", data.width!!, data.height!!)
            }
        }
    }

    /**
     * Only logs. No SDK call is made for an ad start.
     */
    override fun onAdStarts() {
        Napier.d("Report Ad has started")
    }

    /**
     * Progress is reported as the playing state, the same as a resume.
     */
    override fun onAdProgress() {
        Napier.d("Report Ad progress")
        adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
    }

    override fun onAdResumed() {
        Napier.d("Report Ad resumed")
        adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
    }

    override fun onAdPaused() {
        Napier.d("Report Ad paused")
        adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
    }

    override fun onAdBuffering() {
        Napier.d("Report Ad buffering")
        adAnalytics?.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
    }

    /**
     * Leaves isAdRunning set, so the break stays open until onAdEnds or onAdError.
     */
    override fun onAdSkipped() {
        adAnalytics?.reportAdSkipped()
    }

    /**
     * After the fatal error is reported, the break and the ad are closed in the same way as in
     * onAdEnds.
     */
    override fun onAdError(message: String) {
        Napier.d("Report Ad error")
        isAdRunning = false
        adAnalytics?.reportAdError(message, ConvivaSdkConstants.ErrorSeverity.FATAL)
        videoAnalytics?.reportAdBreakEnded()
        adAnalytics?.reportAdEnded()
    }

    override fun onAdEnds() {
        Napier.d("Report Ad has ended")
        isAdRunning = false
        videoAnalytics?.reportAdBreakEnded()
        adAnalytics?.reportAdEnded()
    }

    /**
     * Releases both trackers but leaves the references and both flags as they are.
     */
    override fun clear() {
        adAnalytics?.release()
        videoAnalytics?.release()
    }
}
