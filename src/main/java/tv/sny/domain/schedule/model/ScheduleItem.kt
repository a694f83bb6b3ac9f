/*
 * Immutable schedule entry with nullable start and end times, preformatted day and time strings,
 * and a list of notification strings.
 */
package tv.sny.domain.schedule.model

import java.time.LocalDateTime

/**
 * Being a data class, equals, hashCode and copy cover every constructor property.
 */
data class ScheduleItem(
    val id: String,
    val startTime: LocalDateTime?,
    val endTime: LocalDateTime?,
    val startTimeDisplay: String,
    val dayDisplay: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val live: Boolean,
    val notifications: List<String>,
    val mobileImageUrl: String? = null,
    val tvHdImageUrl: String? = null,
    val tvFhdImageUrl: String? = null,
)
