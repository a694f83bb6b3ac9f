/*
 * Holds the playlist screen's whole state as one immutable value. Its defaults give the first
 * state: video loading, playback uninitialized, no dialog or banner ad, and empty live slots. New
 * states are made by copying it with changed fields.
 */
package tv.sny.feature.playlist

import androidx.annotation.DrawableRes
import tv.sny.core.resources.TextResource
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.domain.video.models.Video
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.middleware.DialogType
import tv.sny.freewheel.wrap.FreewheelContext
import tv.sny.googleads.wrapper.BannerAd
import tv.sny.mvi.ViewState

data class PlaylistViewState(
    val currentVideo: Video? = null,
    val videoState: VideoState = VideoState.Loading,
    val playbackState: PlaybackState = PlaybackState.Uninitialized,
    val fwContext: FreewheelContext? = null,
    val isFwContextInitialized: Boolean = false,
    val isMvpdAuthenticated: Boolean = false,
    val primaryLiveItem: LiveItem = LiveItem(),
    val secondaryLiveItem: LiveItem = LiveItem(),
    val dialogType: DialogType = DialogType.None,
    val vodActivityState: VodActivityCurrentItem = VodActivityCurrentItem(),
    val bannerAd: BannerAd? = null
) : ViewState {
	
	data class VodActivityCurrentItem(
		val id: String? = null
	)
	
	/**
	 * Both live slots share this shape. Its two fields are independent, so an item can be present
	 * while isAuthorizing is still true.
	 */
	data class LiveItem(
		val item: ScheduleItemViewData? = null,
		val isAuthorizing: Boolean = false,
	)

    /**
     * Sealed with exactly four cases, so a when over it needs no else branch.
     */
    sealed class VideoState {
        object Loading : VideoState()
        data class Loaded(val items: List<PlaylistItemViewData>) : VideoState()
        data class Failed(val error: TextResource, @DrawableRes val drawableId: Int) : VideoState()
        data class Empty(@DrawableRes val drawableId: Int) : VideoState()
    }

    /**
     * This interface is not sealed, so matching on it needs an else branch. The two ad states are
     * plain classes compared by reference, so two with the same id are unequal.
     */
    interface PlaybackState {
        object Uninitialized : PlaybackState
        class PauseForAd(val id: Long) : PlaybackState
        class PlayAfterAd(val id: Long) : PlaybackState
    }
}
