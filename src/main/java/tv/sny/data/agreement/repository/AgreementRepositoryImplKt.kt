/*
 * Converts a stored agreement entity to the domain model and a network DTO to an entity, storing
 * absent content as an empty string.
 */
package tv.sny.data.agreement.repository

import tv.sny.data.api.services.agreement.AgreementDto
import tv.sny.data.db.entities.AgreementEntity
import tv.sny.domain.agreement.model.Agreement

fun AgreementEntity.toAgreement(): Agreement {
    return Agreement(pageContent)
}

fun AgreementDto.toAgreementEntity(id: String): AgreementEntity {
    return AgreementEntity(id, content.orEmpty())
}
