/*
 * Decodes an error body's error_code and error_description; an absent key leaves null.
 */
package tv.sny.data.api.http.stream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto(
    @SerialName("error_code")
    val code: Int? = null,
    @SerialName("error_description")
    val description: String? = null
)
