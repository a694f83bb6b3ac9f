/*
 * Bundles a schedule type and filter text, defaulting to PRIMARY with no filter.
 */
package tv.sny.domain.schedule.usecases

data class ScheduleParams(
    val type: ScheduleType = ScheduleType.PRIMARY,
    val filter: String = ""
)
