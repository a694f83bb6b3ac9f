/*
 * Holds one shared composable lambda that renders a WatchSecondaryLiveTile with fixed sample
 * schedule data: blank id, date and time, and not live, notified or on now.
 */
package tv.sny.feature.watch.ui.tiles

import androidx.compose.runtime.Composable
import tv.sny.domain.schedule.model.ScheduleItemViewData

internal object ComposableSingletons {
    /**
     * As an object property, the lambda is created once and reused by every caller.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            WatchSecondaryLiveTile(
                ScheduleItemViewData(
                    id = "",
                    date = "",
                    time = "",
                    title = "Cindy Crawfor",
                    subTitle = "Paid Programming",
                    description = "Paid Programming",
                    isLive = false,
                    notify = false,
                    isOnNow = false
                )
            )
        }

}
