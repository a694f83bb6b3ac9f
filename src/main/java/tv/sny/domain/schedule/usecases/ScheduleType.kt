/*
 * Lists the two schedule kinds that ScheduleRepository.getSchedule and ScheduleParams accept.
 */
package tv.sny.domain.schedule.usecases

enum class ScheduleType {
    PRIMARY,
    SECONDARY
}
