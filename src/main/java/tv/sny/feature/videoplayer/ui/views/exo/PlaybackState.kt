/*
 * Sealed playback states, where only the two ad-related states carry data, a Long id.
 */
package tv.sny.feature.videoplayer.ui.views.exo

sealed class PlaybackState {
    object Indifferent : PlaybackState()
    object ENDED : PlaybackState()
    class PauseForAd(val id: Long) : PlaybackState()
    class PlayAfterAd(val id: Long) : PlaybackState()
}
