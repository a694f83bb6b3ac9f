package tv.sny.analytics.viewmodel

/**
 * Playback of one video, reported by the VOD screen: a playback state it reached and how far it
 * was watched.
 */
sealed class AnalyticVideoViewIntent : FirebaseAnalyticsViewIntent() {
    data class PlaybackState(val videoId: String, val state: tv.sny.feature.videoplayer.ui.views.exo.PlaybackState) : AnalyticVideoViewIntent()

    data class DurationAsset(val videoId: String, val currentPosition: Long) : AnalyticVideoViewIntent()
}
