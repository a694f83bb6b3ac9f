/*
 * Holds one schedule entry decoded with kotlinx.serialization; only id must be present, and every
 * other field becomes null when its key is missing.
 */
package tv.sny.data.api.services.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key shortDescription fills the description property.
 */
@Serializable
data class ScheduleItemDto(
    val id: String,
    val startTime: String? = null,
    val endTime: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    @SerialName("shortDescription") val description: String? = null,
    val live: Boolean? = null,
    val notifications: List<String>? = null,
    val images: ScheduleItemImages? = null,
)
