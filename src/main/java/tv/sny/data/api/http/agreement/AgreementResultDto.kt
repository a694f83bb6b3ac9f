/*
 * Serializable wrapper that maps the JSON key pageContext onto the agreement property, which is
 * null when the key is missing.
 */
package tv.sny.data.api.http.agreement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.sny.data.api.services.agreement.AgreementDto

@Suppress("PropertyName")
@Serializable
data class AgreementResultDto(
    @SerialName("pageContext")
    val agreement: AgreementDto? = null
)
