/*
 * Lists the state changes a schedule reducer can apply: loading started, items grouped by string
 * key loaded, or a failure with a message.
 */
package tv.sny.feature.schedule

import tv.sny.core.resources.TextResource
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.mvi.ReduceAction

sealed class ScheduleReduceAction : ReduceAction {
    object FetchingSchedule: ScheduleReduceAction()
    data class ScheduleLoaded(val items: Map<String, List<ScheduleItemViewData>>): ScheduleReduceAction()
    data class ScheduleFailed(val error: TextResource): ScheduleReduceAction()
}
