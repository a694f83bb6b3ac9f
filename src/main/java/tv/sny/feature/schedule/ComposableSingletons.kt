/*
 * Holds one reusable composable lambda that draws the schedule screen.
 */
package tv.sny.feature.schedule

import androidx.compose.runtime.Composable

internal val scheduleScreenContent: @Composable () -> Unit = {
    ScheduleScreen()
}
