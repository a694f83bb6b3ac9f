/*
 * Turns playlist intents into side effects. LoadPlaylist starts collecting the playlist use case's
 * flow in the injected scope, maps each Loading, Failed or Succeed result to one reduce action and
 * dispatches it, so process returns at once instead of suspending. ViewAllClick builds a detail
 * navigation direction and navigates, with no state change or dispatch. latestJob carries state
 * across calls so that a new load cancels the one before it. All other intents are ignored.
 */
package tv.sny.feature.playlist.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.core.resources.TextResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.usecases.GetPlaylistParams
import tv.sny.domain.playlist.usecases.GetPlaylistUseCase
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.playlist.data.PlaylistItemViewData
import tv.sny.feature.playlist.data.toViewData
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.PlaylistNavigation

class GetPlaylistMiddleware(
    private val scope: CoroutineScope,
    private val getPlaylistUseCase: GetPlaylistUseCase,
    private val navigationManager: NavigationManager
) : Middleware<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {

    /**
     * Collection job from the last LoadPlaylist; null until the first load, then cancelled and
     * replaced on each later load.
     */
    private var latestJob: Job? = null

    override suspend fun process(
        intent: PlaylistViewIntent,
        currentState: () -> PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit
    ) {
        when (intent) {
            is PlaylistViewIntent.LoadPlaylist -> {
                // Only the most recent playlist request stays active.
                latestJob?.cancel()

                // launchIn ties the collection to the injected scope, not to this call. On
                // Succeed, currentState() is read when that result arrives, so the auth flag baked
                // into the view data is whatever the state holds at that moment. This middleware
                // does not redo the mapping if the flag changes later. Every Failed result maps to
                // the same unknown-error text, whatever the cause.
                latestJob = getPlaylistUseCase.invoke(
                    GetPlaylistParams(
                        intent.filter,
                        intent.networkOnly
                    )
                ).onEach { result ->
                    val dispatchAction = when (result) {
                        is UseCaseFlowResult.Failed ->
                            PlaylistReduceAction.PlaylistFailed(
                                TextResource.fromStringId(
                                    tv.sny.design.R.string.unknown_error_message
                                )
                            )
                        is UseCaseFlowResult.Loading ->
                            PlaylistReduceAction.FetchingPlaylist
                        is UseCaseFlowResult.Succeed ->
                            PlaylistReduceAction.PlaylistLoaded(
                                result.data.toViewData(
                                    isMvpdAuthenticated = currentState().isMvpdAuthenticated
                                )
                            )
                    }
                    // Exactly one action per emission, e.g. Loading then Succeed dispatches
                    // FetchingPlaylist then PlaylistLoaded.
                    dispatch(dispatchAction)
                }.launchIn(scope)
            }
            is PlaylistViewIntent.ViewAllClick -> {
                // The direction carries the clicked playlist's id and title plus the video id from
                // the intent.
                val action = PlaylistNavigation.detail.withId(
                    id = intent.playlistId,
                    title = intent.title,
                    videoId = intent.videoId
                )
                navigationManager.navigate(action)
            }
            is PlaylistViewIntent.AdEnd,
            is PlaylistViewIntent.AdStart,
            is PlaylistViewIntent.AdContextInitialized,
            is PlaylistViewIntent.LoadSchedule,
            is PlaylistViewIntent.AuthorizeStream ,
            is PlaylistViewIntent.TimelineLoaded ,
            is PlaylistViewIntent.VideoPlaying ,
            is PlaylistViewIntent.ViewVideo ,
            is PlaylistViewIntent.PlayerSized ,
            is PlaylistViewIntent.CheckMvpdAuth ,
            is PlaylistViewIntent.AdLoaded,
            is PlaylistViewIntent.AdError,
            PlaylistViewIntent.AdSkipped,
            PlaylistViewIntent.AdPaused,
            PlaylistViewIntent.AdResumed,
            PlaylistViewIntent.AdProgress,
            PlaylistViewIntent.AdBuffering,
            is PlaylistViewIntent.DismissDialog -> Unit
        }
    }
}

/**
 * Keeps the order of playlists and of each playlist's videos; sortOrder is copied, not applied. An
 * empty list yields an empty list, and every video is converted with the same auth flag.
 */
private fun List<Playlist>.toViewData(isMvpdAuthenticated: Boolean): List<PlaylistItemViewData> {
    return this.map { playlist ->
        PlaylistItemViewData(
            id = playlist.id,
            title = playlist.title,
            sortOrder = playlist.sortOrder,
            detail = playlist.videos.map { video -> video.toViewData(isMvpdAuthenticated) }
        )
    }
}
