/*
 * Models a settings object decoded with kotlinx.serialization.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * softwareStatement must be present under the JSON key "adbss", while nonProductionEnvironment
 * becomes null when it is absent.
 */
@Serializable
data class AdobeMvpdConfigDto(
    @SerialName(value = "adbss")
    val softwareStatement: String,
    val nonProductionEnvironment: String? = null,
)
