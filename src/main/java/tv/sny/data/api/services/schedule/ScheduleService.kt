/*
 * Declares a suspending fetch of schedule items from a caller-supplied URL, with an adjustable
 * cache age.
 */
package tv.sny.data.api.services.schedule

import java.net.URL

import tv.sny.data.api.ApiResult

interface ScheduleService {
    suspend fun fetchSchedule(
        url: URL,
        cacheMaxAge: Int = 60 * 30 // 30 minutes in seconds
    ): ApiResult<List<ScheduleItemDto>>
}
