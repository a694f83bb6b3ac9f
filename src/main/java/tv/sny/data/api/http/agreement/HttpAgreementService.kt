/*
 * Fetches an agreement from a URL through Ktor, deserializes the wrapper response and unwraps its
 * result.agreement field, and reports any thrown error as ApiResult.UnknownFailure after printing
 * its stack trace.
 */
package tv.sny.data.api.http.agreement

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import java.net.URL
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.agreement.AgreementDto
import tv.sny.data.api.services.agreement.AgreementService

class HttpAgreementService(private val httpClient: HttpClient) : AgreementService {

    override suspend fun fetchAgreement(url: URL): ApiResult<AgreementDto> {
        return try {
            val body: AgreementResponseDto = httpClient.get(url).body()
            // A missing result or agreement yields a default-constructed AgreementDto wrapped in
            // Success, not a failure.
            val data = body.result?.agreement ?: AgreementDto()
            ApiResult.Success(data)
        } catch (e: Throwable) {
            e.printStackTrace()
            ApiResult.UnknownFailure
        }
    }
}
