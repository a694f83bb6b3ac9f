/*
 * Describes the top-level configuration payload decoded with kotlinx.serialization.
 */
package tv.sny.data.api.services.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so input missing any of them fails to decode.
 */
@Serializable
data class ConfigDto(
    val versions: VersionsDto,
    val endpoints: EndpointsDto,
    @SerialName(value = "sns")
    val snsConfig: SnsDto,
)
