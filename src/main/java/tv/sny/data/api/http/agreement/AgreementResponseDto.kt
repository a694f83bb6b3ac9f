/*
 * Serializable envelope whose optional result field defaults to null when absent.
 */
package tv.sny.data.api.http.agreement

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
@Serializable
data class AgreementResponseDto(
    val result: AgreementResultDto? = null
)
