/*
 * Models the schedule screen's states: loading, empty or failed with an illustration drawable, and
 * loaded with items already grouped under a string key.
 */
package tv.sny.feature.schedule

import androidx.annotation.DrawableRes
import tv.sny.core.resources.TextResource
import tv.sny.domain.schedule.model.ScheduleItemViewData
import tv.sny.mvi.ViewState

sealed class ScheduleViewState : ViewState {

    object Loading : ScheduleViewState()

    data class Empty(
        @DrawableRes val drawableId: Int
    ) : ScheduleViewState()

    data class Failed(
        val error: TextResource,
        @DrawableRes val drawableId: Int
    ) : ScheduleViewState()

    /**
     * GetScheduleMiddleware builds this map with groupBy on item date, so keys keep first-seen
     * order.
     */
    data class Loaded(
        val items: Map<String, List<ScheduleItemViewData>>
    ) : ScheduleViewState()

}
