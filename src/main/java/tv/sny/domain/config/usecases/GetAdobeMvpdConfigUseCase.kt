/*
 * Turns the repository's config stream into a stream of use-case results that carries only the
 * Adobe MVPD section, matching each loading, failure or success emission to its result state.
 */
package tv.sny.domain.config.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.config.model.AdobeMvpdConfig
import tv.sny.domain.config.repository.ConfigRepository

class GetAdobeMvpdConfigUseCase(
    dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository,
) : UseCaseFlowWithParams<Unit, AdobeMvpdConfig, Unit>(dispatcherProvider) {
    override fun run(params: Unit): Flow<UseCaseFlowResult<AdobeMvpdConfig, Unit>> {
        // Unknown and ordinary failures both become Failed(Unit), so callers can't tell them apart
        // and get no error detail; a success passes on only its adobeMvpd field.
        return configRepository.getConfig().map { dataResource ->
            when (dataResource) {
                is DataResource.Loading -> UseCaseFlowResult.Loading
                is DataResource.UnknownFailure,
                is DataResource.Failed,
                -> UseCaseFlowResult.Failed(Unit)
                is DataResource.Success -> UseCaseFlowResult.Succeed(dataResource.data.adobeMvpd)
            }
        }
    }
}
