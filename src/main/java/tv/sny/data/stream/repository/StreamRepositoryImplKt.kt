/*
 * Maps between the domain stream models and the service DTOs, one way for each direction. The
 * request mapper copies each field across unchanged, and the response mapper keeps only the URL.
 */
@file:JvmName("StreamRepositoryImplKt")

package tv.sny.data.stream.repository

import tv.sny.data.api.services.stream.AuthorizeStreamDto
import tv.sny.data.api.services.stream.AuthorizedStreamDto
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest

/**
 * Fields are copied by name with no checks or defaults, so null or empty values pass through as
 * they are.
 */
internal fun StreamAuthorizationBodyRequest.toAuthorizeStreamDto(): AuthorizeStreamDto {
    return AuthorizeStreamDto(
        streamId = streamId,
        deviceId = deviceId,
        mvpdUserId = mvpdUserId,
        mvpdId = mvpdId,
        mediaToken = mediaToken,
        mvpdZipCode = mvpdZipCode
    )
}

/**
 * Any other fields of the response DTO are dropped.
 */
internal fun AuthorizedStreamDto.toAuthorizedStreamUrl(): AuthorizedStreamUrl {
    return AuthorizedStreamUrl(url = url)
}
