/*
 * Maps the media_tailor_url field of a stream authorization response to url.
 */
package tv.sny.data.api.services.stream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizedStreamDto(@SerialName("media_tailor_url") val url: String)
