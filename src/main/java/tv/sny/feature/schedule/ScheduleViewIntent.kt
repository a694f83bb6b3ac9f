/*
 * Declares the single schedule intent: loading, with an optional filter.
 */
package tv.sny.feature.schedule

import tv.sny.mvi.ViewIntent

sealed class ScheduleViewIntent : ViewIntent {
    class LoadSchedule(val filter: String = "") : ScheduleViewIntent()
}
