/*
 * Produces a flow of FwMvpdHash lists in two stages. It first asks ConfigRepository for the
 * fwMvpdUrl, then passes a successful URL to FwMvpdRepository with RefreshResource(true) and
 * converts each resulting resource into a use case result. Loading and failure states from the URL
 * lookup are forwarded as they arrive.
 */
package tv.sny.domain.config.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.common.utils.toUseCaseFlowResult
import tv.sny.domain.config.model.FwMvpdHash
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.config.repository.FwMvpdRepository
import tv.sny.domain.config.repository.getUrlFor

/**
 * Params and the failure payload are both Unit, so callers pass nothing and a failure carries no
 * detail.
 */
class GetFwMvpdHashUseCase(
    dispatcherProvider: DispatcherProvider,
    private val configRepository: ConfigRepository,
    private val repository: FwMvpdRepository
) : UseCaseFlowWithParams<Unit, List<FwMvpdHash>, Unit>(
    dispatcherProvider
) {
    override fun run(params: Unit): Flow<UseCaseFlowResult<List<FwMvpdHash>, Unit>> {
        return configRepository
            .getUrlFor({ it.fwMvpdUrl }, true)
            .transform {
                // Both UnknownFailure and Failed become the same Failed(Unit).
                when (it) {
                    is DataResource.Loading -> emit(UseCaseFlowResult.Loading)
                    is DataResource.UnknownFailure, is DataResource.Failed -> emit(
                        UseCaseFlowResult.Failed(
                            Unit
                        )
                    )

                    is DataResource.Success -> {
                        // emitAll collects the repository flow inside transform, so a later URL
                        // emission is handled only after this inner flow completes.
                        emitAll(
                            repository
                                .getData(it.data, RefreshResource(true))
                                // only fresh hashes are passed on, cached successes are skipped
                                .filterNot { resource -> resource is DataResource.Success && resource.fromCache }
                                .map { resource -> resource.toUseCaseFlowResult() }
                        )
                    }
                }
            }
    }
}
