/*
 * Holds the identifiers used to authorize a stream: stream, device, mvpd user, mvpd, media token
 * and service zip code.
 */
package tv.sny.data.api.services.stream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
data class AuthorizeStreamDto(
    @SerialName("stream_id")
    val streamId: String,
    @SerialName("device_id")
    val deviceId: String,
    @SerialName("user_id")
    val mvpdUserId: String,
    @SerialName("mvpd_id")
    val mvpdId: String,
    @SerialName("media_token")
    val mediaToken: String,
    @SerialName("service_zipcode")
    val mvpdZipCode: String,
)
