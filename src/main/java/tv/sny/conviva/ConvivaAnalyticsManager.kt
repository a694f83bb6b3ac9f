/*
 * Declares the calls a player makes to report one content playback session to Conviva, plus the ad
 * breaks inside it, its foreground and background moves and final cleanup. The Factory returns a
 * fresh manager.
 */
package tv.sny.conviva

import tv.sny.conviva.data.ConvivaAdData
import tv.sny.conviva.data.ConvivaAnalyticsData

interface ConvivaAnalyticsManager {

    //Media Tracking
    fun onContentPlaybackStart(
        player: Any,
        data: ConvivaAnalyticsData
    )

    fun updatePlaybackContent(
        data: ConvivaAnalyticsData
    )

    fun onContentPlaybackEnded()
    fun onContentPlaysInForeground()
    fun onContentPlaysInBackground()

    fun onAdLoaded(data: ConvivaAdData)
    fun onAdStarts()
    fun onAdProgress()
    fun onAdResumed()
    fun onAdPaused()
    fun onAdBuffering()
    fun onAdSkipped()
    fun onAdError(
        message: String,
    )
    fun onAdEnds()

    //Clear
    fun clear()

    interface Factory {
        fun create(): ConvivaAnalyticsManager
    }
}
