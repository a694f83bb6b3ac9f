/*
 * Contract for fetching agreement content from a URL as an ApiResult.
 */
package tv.sny.data.api.services.agreement

import java.net.URL
import tv.sny.data.api.ApiResult

interface AgreementService {

    suspend fun fetchAgreement(url: URL): ApiResult<AgreementDto>
}
