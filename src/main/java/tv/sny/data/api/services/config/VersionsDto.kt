/*
 * Decodes the minimum and suggested Android version numbers from a config payload.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key, when absent, decodes as 0.
 */
@Serializable
data class VersionsDto(
    @SerialName("minimum_android") val minimum: Int = 0,
    @SerialName("suggested_android") val suggested: Int = 0,
)
