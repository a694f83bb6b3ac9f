/*
 * Holds the cache ages and the mappings between API DTOs, database entities and domain items.
 * Missing DTO strings are stored as empty strings. When items are read back, times are parsed into
 * the device's local time, and the display text is left empty when there is no start time.
 */
@file:JvmName("ScheduleRepositoryImplKt")

package tv.sny.data.schedule.repository

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import tv.sny.data.api.services.schedule.ScheduleItemDto
import tv.sny.data.db.entities.ScheduleItemEntity
import tv.sny.domain.schedule.model.ScheduleItem
import tv.sny.domain.schedule.usecases.ScheduleType

/**
 * Values are seconds, as the 60 * 30 product for 30 minutes shows.
 */
internal const val SCHEDULE_MAX_AGE = 60 * 30 // 30 minutes
internal const val SECONDARY_SCHEDULE_MAX_AGE = 60 // 1 minute
private const val TIME_FORMAT = "hh:mm a"
private const val DAY_NAME_MONTH_YEAR = "E, MMM dd"

/**
 * An empty string stands for a missing time and gives null. Any other text must be an ISO zoned
 * date-time, or parse throws.
 */
private fun parseToLocalDateTime(time: String) = if (time.isNotEmpty()) {
    ZonedDateTime.parse(time)
        .withZoneSameInstant(ZoneId.systemDefault())
        .toLocalDateTime()
} else {
    null
}

/**
 * Locale.US keeps the AM/PM marker and the day and month names in English whatever the device
 * locale.
 */
private fun LocalDateTime.format(pattern: String): String {
    return DateTimeFormatter.ofPattern(pattern, Locale.US).format(this)
}

internal fun List<ScheduleItemEntity>.toScheduleItems() = map {
    // These nulls carry into the domain item, and the display fields below fall back to empty
    // strings.
    val startTime = parseToLocalDateTime(it.startTime)
    val endTime = parseToLocalDateTime(it.endTime)
    ScheduleItem(
        id = it.id,
        startTime = startTime,
        endTime = endTime,
        startTimeDisplay = startTime?.format(TIME_FORMAT) ?: "",
        dayDisplay = startTime?.format(DAY_NAME_MONTH_YEAR) ?: "",
        title = it.title,
        subTitle = it.subTitle,
        description = it.description,
        live = it.live,
        notifications = it.notifications,
        mobileImageUrl = it.mobileImage,
        tvHdImageUrl = it.tvHdImage,
        tvFhdImageUrl = it.tvFhdImage
    )
}

/**
 * Null DTO fields become empty values, so entity columns stay non-null, while the image URLs stay
 * nullable.
 */
internal fun ScheduleItemDto.toScheduleEntity(
    type: ScheduleType
) = ScheduleItemEntity(
    id = id,
    type = type.name,
    startTime = startTime ?: "",
    endTime = endTime ?: "",
    title = title ?: "",
    subTitle = subTitle ?: "",
    description = description ?: "",
    live = live ?: false,
    notifications = notifications ?: emptyList(),
    mobileImage = images?.mobile,
    tvHdImage = images?.tvHighDefinition,
    tvFhdImage = images?.tvFullHighDefinition
)
