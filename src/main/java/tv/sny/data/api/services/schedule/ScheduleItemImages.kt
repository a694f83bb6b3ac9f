/*
 * Holds optional image strings for a schedule item, one per screen size named in each JSON key.
 */
package tv.sny.data.api.services.schedule

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing a size still decodes.
 */
@Serializable
data class ScheduleItemImages(
    @SerialName("img_1125x920")
    val mobile: String? = null,
    @SerialName("img_1920x600")
    val tvFullHighDefinition: String? = null,
    @SerialName("img_1280x400")
    val tvHighDefinition: String? = null,
)
