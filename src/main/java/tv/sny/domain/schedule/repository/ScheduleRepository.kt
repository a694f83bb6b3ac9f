/*
 * Declares where schedules come from: callers pass an endpoint URL, a ScheduleType and an optional
 * filter text, and get back a flow of DataResource states that wrap ScheduleItem lists.
 */
package tv.sny.domain.schedule.repository

import kotlinx.coroutines.flow.Flow
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.schedule.model.ScheduleItem
import tv.sny.domain.schedule.usecases.ScheduleType

interface ScheduleRepository {

    fun getSchedule(
        url: Url,
        type: ScheduleType,
        filter: String = "",
        refresh: RefreshResource = RefreshResource(false)
    ): Flow<DataResource<List<ScheduleItem>>>
}
