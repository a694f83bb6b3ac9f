/*
 * Defines the fixed set of playlist state-change actions, each a ReduceAction; because the
 * interface is sealed, a when over it can be exhaustive without an else branch.
 */
package tv.sny.feature.playlist

import tv.sny.core.resources.TextResource
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.mvi.ReduceAction

sealed interface PlaylistReduceAction : ReduceAction {

    /**
     * As an object it carries no data, and every use refers to the same single instance.
     */
    object FetchingPlaylist: PlaylistReduceAction

    data class PlaylistFailed(val error: TextResource): PlaylistReduceAction

    data class PlaylistLoaded(val items: List<PlaylistItemViewData>): PlaylistReduceAction

    data class ShowDialog(val type: DialogType): PlaylistReduceAction

    /**
     * One action covers both values of the flag, paired with the StreamType it applies to.
     */
    data class AuthorizingLiveVideo(val isAuthorizing: Boolean, val streamType: StreamType): PlaylistReduceAction

    data class VideoPlaying(val video: Video): PlaylistReduceAction

    data class ResumeAfterAd(val id: Long): PlaylistReduceAction

    data class PauseForAd(val id: Long): PlaylistReduceAction

    data class MvpdAuthStatus(val isSignedIn: Boolean): PlaylistReduceAction

    /**
     * Unlike the Long ids of the ad actions above, this id is a String.
     */
    data class ChangeCurrentVideoInVod(val id: String): PlaylistReduceAction

    data class AdContextCreated(val fwContext: FreewheelContext): PlaylistReduceAction

    object AdContextInitialized: PlaylistReduceAction

    /**
     * The item is nullable, so a schedule load for a ScheduleType may carry no item.
     */
    data class LiveScheduleLoaded(val type: ScheduleType, val item: ScheduleItemViewData?): PlaylistReduceAction
}
