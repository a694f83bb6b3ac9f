/*
 * Feeds Compose previews one fixed schedule item: a live, half-hour entry starting at 21:00 with
 * an empty notification list.
 */
package tv.sny.feature.schedule.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDateTime
import java.time.Month
import tv.sny.domain.schedule.model.ScheduleItem

/**
 * Both members are built once per provider instance from constant data.
 */
class PreviewScheduleItemProvider : PreviewParameterProvider<ScheduleItem> {

    /**
     * startTimeDisplay and dayDisplay are preformatted text that must match startTime by hand;
     * nothing here derives one from the other.
     */
    override val values = sequenceOf(
        ScheduleItem(
            id = "1636221600",
            startTime = LocalDateTime.of(2022, Month.MARCH, 2, 21,0),
            endTime = LocalDateTime.of(2022, Month.MARCH, 2, 21, 30),
            startTimeDisplay = "09:00 PM",
            dayDisplay = "WED, MAR 02",
            title = "America's Day at the Races",
            subTitle = "Coverage of live racing from Belmont Park and Churchill Downs.",
            description = "Coverage of live racing from Belmont Park and Churchill Downs.",
            live = true,
            notifications = emptyList()
        )
    )

    /**
     * Counting walks values at construction; a sequenceOf over fixed elements can be iterated
     * again, so previews still get the item afterwards.
     */
    override val count: Int = values.count()
}
