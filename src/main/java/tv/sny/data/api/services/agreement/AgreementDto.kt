/*
 * Agreement page text from JSON field staticPageContent; null when absent.
 */
package tv.sny.data.api.services.agreement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AgreementDto(
    @SerialName("staticPageContent")
    val content: String? = null
)
