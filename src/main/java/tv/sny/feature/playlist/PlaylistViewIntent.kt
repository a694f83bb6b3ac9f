/*
 * Defines the closed set of intents that the playlist screen sends into its MVI pipeline: choosing
 * a video, authorizing streams, ad playback events, player size, timeline length, and loading
 * playlists or schedules. Because the interface is sealed, a when over it with no else branch must
 * handle every case added here.
 */
package tv.sny.feature.playlist

import tv.sny.core.resources.TextResource
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.feature.playlist.middleware.VideoData
import tv.sny.freewheel.data.AdInfo
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.mvi.ViewIntent

sealed interface PlaylistViewIntent : ViewIntent {
    data class ViewVideo(
        val video: VideoData,
        val checkLocation: Boolean = true,
        val isFromOtt: Boolean = false,
    ) :
        PlaylistViewIntent

    data class ViewAllClick(
        val playlistId: String,
        val title: TextResource,
        val videoId: String,
    ) : PlaylistViewIntent

    data class VideoPlaying(val video: Video) :
        PlaylistViewIntent

    data class AuthorizeStream(
        val type: StreamType,
    ) :
        PlaylistViewIntent

    object CheckMvpdAuth : PlaylistViewIntent

    data class AdContextInitialized(val fwContext: FreewheelContext) :
        PlaylistViewIntent

    /**
     * A plain class, not a data class, so two AdLoaded intents with equal fields still compare
     * unequal by identity.
     */
    class AdLoaded(
        val adInfo: AdInfo,
        val title: String?,
        val url: String?,
        val isLive: Boolean,
    ) :
        PlaylistViewIntent

    /**
     * AdError is also compared by identity, unlike the data-class intents.
     */
    class AdError(val message: String) : PlaylistViewIntent
    /**
     * These ad events carry no data, so each one is a single shared object instance.
     */
    object AdSkipped : PlaylistViewIntent
    object AdStart : PlaylistViewIntent
    object AdEnd : PlaylistViewIntent
    object AdPaused : PlaylistViewIntent
    object AdResumed : PlaylistViewIntent
    object AdProgress : PlaylistViewIntent

    data class PlayerSized(val width: Int, val height: Int) : PlaylistViewIntent

    object DismissDialog : PlaylistViewIntent

    data class TimelineLoaded(val durationMillis: Long) :
        PlaylistViewIntent

    object AdBuffering : PlaylistViewIntent

    data class LoadPlaylist(
        val filter: String = "",
        val networkOnly: Boolean = false,
    ) : PlaylistViewIntent

    data class LoadSchedule(
        val type: ScheduleType,
    ) : PlaylistViewIntent
}
