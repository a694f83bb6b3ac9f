/*
 * Declares the contract for fetching an agreement by URL as a flow of data resources.
 */
package tv.sny.domain.agreement.repository

import kotlinx.coroutines.flow.Flow
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.agreement.model.Agreement

interface AgreementRepository {
    /**
     * Callers that omit refresh pass RefreshResource(false).
     */
    fun getAgreement(
        url: Url,
        refresh: RefreshResource = RefreshResource(false)
    ): Flow<DataResource<Agreement>>
}
