/*
 * Carries one entry of name, MVPD id and hash decoded from a serialized payload.
 */
package tv.sny.data.api.services.fwmvpd

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field becomes an empty string when its key is absent.
 */
@Serializable
data class FwMvpdHashDto(
    val name: String = "",
    @SerialName("mvpd_id") val mvpdId: String = "",
    @SerialName("mvpd_hash") val mvpdHash: String = "",
)
