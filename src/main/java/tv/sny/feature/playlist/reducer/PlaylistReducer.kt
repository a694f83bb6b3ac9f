package tv.sny.feature.playlist.reducer

import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.mvi.Reducer

/**
 * [PlaylistReducer] turns each [PlaylistReduceAction] into a new [PlaylistViewState].
 */
class PlaylistReducer : Reducer<PlaylistViewState, PlaylistReduceAction> {
    override fun reduce(currentState: PlaylistViewState, action: PlaylistReduceAction): PlaylistViewState {
        // Used as an expression with no else branch, so every action type must be listed here or
        // this stops compiling.
        return when (action) {
            is PlaylistReduceAction.PlaylistLoaded -> action.reduce(currentState)
            is PlaylistReduceAction.FetchingPlaylist -> {
                // Only videoState changes; fields such as the ad context and playback state are
                // kept.
                currentState.copy(
                    videoState = PlaylistViewState.VideoState.Loading
                )
            }

            is PlaylistReduceAction.PlaylistFailed -> {
                // A random drawable is chosen on each failure, so the same error can show
                // different art; random() throws if emptyStateDrawables is empty.
                currentState.copy(
                    videoState = PlaylistViewState.VideoState.Failed(
                        action.error,
                        emptyStateDrawables.random()
                    )
                )
            }

            is PlaylistReduceAction.VideoPlaying -> action.reduce(currentState)

            is PlaylistReduceAction.MvpdAuthStatus -> action.reduce(currentState)

            is PlaylistReduceAction.ShowDialog -> action.reduce(currentState)

            is PlaylistReduceAction.ChangeCurrentVideoInVod -> action.reduce(currentState)

            is PlaylistReduceAction.AuthorizingLiveVideo -> action.reduce(currentState)

            is PlaylistReduceAction.AdContextCreated ->
                currentState.copy(fwContext = action.fwContext)

            is PlaylistReduceAction.AdContextInitialized ->
                currentState.copy(adContextInitialized = true)

            is PlaylistReduceAction.PauseForAd ->
                currentState.copy(playbackState = PlaylistViewState.PlaybackState.PauseForAd(action.id))

            is PlaylistReduceAction.ResumeAfterAd ->
                currentState.copy(playbackState = PlaylistViewState.PlaybackState.PlayAfterAd(action.id))

            is PlaylistReduceAction.LiveScheduleLoaded -> action.reduce(currentState)
        }
    }
}
