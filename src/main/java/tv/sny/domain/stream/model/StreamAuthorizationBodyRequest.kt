/*
 * Holds the six string fields that StreamRepository.authorizeStream sends to authorize one stream.
 */
package tv.sny.domain.stream.model

data class StreamAuthorizationBodyRequest(
    val streamId: String,
    val deviceId: String,
    val mvpdUserId: String,
    val mvpdId: String,
    val mediaToken: String,
    val mvpdZipCode: String
)
