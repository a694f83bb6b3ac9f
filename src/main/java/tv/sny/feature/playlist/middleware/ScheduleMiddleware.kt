/*
 * For LoadSchedule, collects the schedule flow for the intent's type and, on each successful
 * result, dispatches its first entry as the live schedule for that type. Loading and Failed
 * results are dropped, so a failing schedule sends nothing and leaves the previous state
 * untouched. collect() suspends process until the flow completes or the caller is cancelled. Each
 * LoadSchedule starts its own collection; nothing here cancels an earlier one.
 */
package tv.sny.feature.playlist.middleware

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.domain.schedule.usecases.ScheduleParams
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.mvi.Middleware

class ScheduleMiddleware(
    private val getScheduleUseCase: GetScheduleUseCase
) : Middleware<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {

    override suspend fun process(
        intent: PlaylistViewIntent,
        currentState: () -> PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit
    ) {
        when (intent) {
            is PlaylistViewIntent.LoadSchedule ->
                getScheduleUseCase.invoke(ScheduleParams(intent.type))
                    .onEach { result ->
                        when (result) {
                            is UseCaseFlowResult.Failed -> Unit
                            is UseCaseFlowResult.Loading -> Unit
                            is UseCaseFlowResult.Succeed -> {
                                // Only the head of the list is used: for results [a, b], a is
                                // dispatched and b is ignored. An empty result gives null.
                                val schedule = result.data.firstOrNull()
                                // A null item is still dispatched, so the reducer is told when
                                // there is no schedule for that type. The type comes from the
                                // intent so that results from separate LoadSchedule calls stay
                                // apart.
                                dispatch(
                                    PlaylistReduceAction.LiveScheduleLoaded(
                                        type = intent.type,
                                        item = schedule
                                    )
                                )
                            }
                        }
                    }.collect()
            is PlaylistViewIntent.AdEnd,
            is PlaylistViewIntent.AdStart,
            is PlaylistViewIntent.AdContextInitialized,
            is PlaylistViewIntent.AuthorizeStream,
            is PlaylistViewIntent.TimelineLoaded,
            is PlaylistViewIntent.VideoPlaying,
            is PlaylistViewIntent.ViewAllClick,
            is PlaylistViewIntent.CheckMvpdAuth,
            is PlaylistViewIntent.ViewVideo,
            is PlaylistViewIntent.PlayerSized,
            is PlaylistViewIntent.DismissDialog,
            is PlaylistViewIntent.AdLoaded,
            is PlaylistViewIntent.AdError,
            PlaylistViewIntent.AdSkipped,
            PlaylistViewIntent.AdPaused,
            PlaylistViewIntent.AdResumed,
            PlaylistViewIntent.AdProgress,
            PlaylistViewIntent.AdBuffering,
            is PlaylistViewIntent.LoadPlaylist -> Unit
        }
    }
}
