/*
 * Turns a LoadSchedule intent into a stream of reduce actions by collecting the schedule use
 * case's flow in the injected scope. Each emitted result becomes FetchingSchedule, ScheduleFailed
 * with a generic error text, or ScheduleLoaded with items grouped by date, and is passed to
 * dispatch. A new request cancels the job of the previous one before it starts.
 */
package tv.sny.feature.schedule.middleware

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.core.resources.TextResource
import tv.sny.design.R
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.schedule.usecases.GetScheduleUseCase
import tv.sny.domain.schedule.usecases.ScheduleParams
import tv.sny.feature.schedule.ScheduleReduceAction
import tv.sny.feature.schedule.ScheduleViewIntent
import tv.sny.feature.schedule.ScheduleViewState
import tv.sny.mvi.Middleware

class GetScheduleMiddleware(
    private val scope: CoroutineScope,
    private val getScheduleUseCase: GetScheduleUseCase
) : Middleware<ScheduleViewState, ScheduleViewIntent, ScheduleReduceAction> {
    /**
     * Kept between calls so a later LoadSchedule can cancel it; null until the first request.
     */
    private var latestJob: Job? = null

    override suspend fun process(
        intent: ScheduleViewIntent,
        currentState: () -> ScheduleViewState,
        dispatch: suspend (ScheduleReduceAction) -> Unit
    ) {
        when (intent) {
            is ScheduleViewIntent.LoadSchedule -> {
                // Without this, results for an earlier filter could arrive after the new ones and
                // overwrite the state.
                latestJob?.cancel()
                latestJob = getScheduleUseCase
                    .invoke(
                        ScheduleParams(
                            filter = intent.filter
                        )
                    )
                    .onEach {
                        // The failure's content is not read, so every failure shows the same
                        // unknown-error string.
                        val action = when (it) {
                            is UseCaseFlowResult.Failed ->
                                ScheduleReduceAction.ScheduleFailed(
                                    TextResource.fromStringId(
                                        R.string.unknown_error_message
                                    )
                                )
                            is UseCaseFlowResult.Loading ->
                                ScheduleReduceAction.FetchingSchedule
                            is UseCaseFlowResult.Succeed -> ScheduleReduceAction.ScheduleLoaded(
                                it.data.groupBy { item -> item.date }
                            )
                        }
                        dispatch(action)
                    }
                    .launchIn(scope)
            }
        }
    }
}
