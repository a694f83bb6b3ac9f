/*
 * Loads the app config, picks the endpoint URL for the requested agreement type, and then streams
 * that agreement from the repository as use-case results. Config Loading becomes Loading, and any
 * config failure becomes Failed(Unit). Once a URL is found, the agreement repository's results are
 * passed through, converted by toUseCaseFlowResult.
 */
package tv.sny.domain.agreement.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.agreement.model.Agreement
import tv.sny.domain.agreement.model.AgreementType
import tv.sny.domain.agreement.repository.AgreementRepository
import tv.sny.domain.common.models.Url
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.common.utils.toUseCaseFlowResult
import tv.sny.domain.config.model.Config
import tv.sny.domain.config.model.Endpoints
import tv.sny.domain.config.repository.ConfigRepository

class GetAgreementUseCase(
    dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository,
    val agreementRepository: AgreementRepository
) : UseCaseFlowWithParams<AgreementType, Agreement, Unit>(dispatcherProvider) {

    override fun run(params: AgreementType): Flow<UseCaseFlowResult<Agreement, Unit>> = flow {
        // The config is requested with RefreshResource(false). A Success whose endpoints have no
        // URL for the type becomes UnknownFailure, so Faq with a null faq value ends as
        // Failed(Unit). Because emitAll suspends inside collect, a later config emission is
        // handled only after the agreement flow for the earlier URL completes.
        configRepository.getConfig(RefreshResource(false))
            .map<DataResource<Config>, DataResource<Url>> { config ->
                when (config) {
                    is DataResource.Loading -> config
                    is DataResource.UnknownFailure -> config
                    is DataResource.Failed -> config
                    is DataResource.Success -> config.data.endpoints.urlFor(params)
                        ?.let { url -> DataResource.Success(url) }
                        ?: DataResource.UnknownFailure
                }
            }
            .collect { urlResource ->
                when (urlResource) {
                    is DataResource.Loading -> emit(UseCaseFlowResult.Loading)
                    is DataResource.UnknownFailure -> emit(UseCaseFlowResult.Failed(Unit))
                    is DataResource.Failed -> emit(UseCaseFlowResult.Failed(Unit))
                    is DataResource.Success -> emitAll(
                        agreementRepository.getAgreement(urlResource.data)
                            .map { it.toUseCaseFlowResult() }
                    )
                }
            }
    }

    // Picks the endpoint URL configured for the requested agreement type.
    private fun Endpoints.urlFor(type: AgreementType): Url? = when (type) {
        AgreementType.PrivacyPolicy -> privacyPolicyUrl
        // TermsOfService reads the termsOfUseUrl field.
        AgreementType.TermsOfService -> termsOfUseUrl
        AgreementType.Faq -> faq
    }
}
