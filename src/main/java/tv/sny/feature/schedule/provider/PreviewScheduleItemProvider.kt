package tv.sny.feature.schedule.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.LocalDateTime
import java.time.Month
import tv.sny.domain.schedule.model.ScheduleItem

class PreviewScheduleItemProvider : PreviewParameterProvider<ScheduleItem> {

    /**
     * startTime and day are preformatted text that must match startDate by hand; nothing here
     * derives one from the other.
     */
    override val values = sequenceOf(
        ScheduleItem(
            id = "1636221600",
            startDate = LocalDateTime.of(2022, Month.MARCH, 2, 21,0),
            endDate = LocalDateTime.of(2022, Month.MARCH, 2, 21, 30),
            startTime = "09:00 PM",
            day = "WED, MAR 02",
            title = "America's Day at the Races",
            excerpt = "Coverage of live racing from Belmont Park and Churchill Downs.",
            description = "Coverage of live racing from Belmont Park and Churchill Downs.",
            isAvailable = true,
            channels = emptyList()
        )
    )

    override val count: Int = values.count()
}
