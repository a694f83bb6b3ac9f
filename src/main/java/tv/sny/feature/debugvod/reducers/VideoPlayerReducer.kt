/*
 * Builds each new player state by copying the current one and changing only the part an action
 * names. Video actions set videoState to Loading, Loaded or Failed, ad actions set fwContext or
 * playbackState, and player actions set fields in metadataState. Every other field carries over
 * unchanged.
 */
package tv.sny.feature.debugvod.reducers

import tv.sny.feature.debugvod.VideoPlayerReduceAction
import tv.sny.feature.debugvod.VideoPlayerReduceAction.*
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.feature.debugvod.VideoPlayerViewState.PlaybackState
import tv.sny.feature.debugvod.VideoPlayerViewState.VideoState
import tv.sny.mvi.Reducer

class VideoPlayerReducer: Reducer<VideoPlayerViewState, VideoPlayerReduceAction> {

  override fun reduce(
    currentState: VideoPlayerViewState,
    action: VideoPlayerReduceAction
  ): VideoPlayerViewState = when (action) {

    is VideosLoaded -> currentState.copy(
      videoState = VideoState.Loaded(
        videoId = action.videoId,
        videos = action.videos,
        isMvpdLoggedIn = action.isMvpdLoggedIn,
        isLiveVideo = action.isLiveVideo
      )
    )
    is FetchingVideo -> currentState.copy(
      videoState = VideoState.Loading
    )
    is VideoFailed -> currentState.copy(
      videoState = VideoState.Failed(action.error)
    )
    is AdContextCreated -> currentState.copy(fwContext = action.fwContext)
    is PauseForAd -> currentState.copy(playbackState = PlaybackState.PauseForAd(action.id))
    is ResumeAfterAd -> currentState.copy(playbackState = PlaybackState.PlayAfterAd(action.id))
    is VideoPlayerLoaded -> currentState.let {
      // The nested copy keeps the other metadata fields, so a stored width and height stay when
      // the duration arrives.
      it.copy(metadataState = it.metadataState.copy(durationMillis = action.durationMilli))
    }
    is PlayerSized -> currentState.let {
      // Likewise, setting the size here leaves durationMillis unchanged.
      it.copy(metadataState = it.metadataState.copy(width = action.width, height = action.height))
    }
  }
}
