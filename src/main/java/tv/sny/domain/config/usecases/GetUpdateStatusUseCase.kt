/*
 * Maps each config emission to an UpdateStatus for the caller's version code. Loading passes
 * through unfiltered, and both failure kinds collapse into Failed(Unit). A successful config is
 * checked against the minimum version first and the suggested version second, so Force wins when
 * both thresholds apply.
 */
package tv.sny.domain.config.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.sny.data.common.DataResource
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.common.usecases.UseCaseFlowWithParams
import tv.sny.domain.config.model.Config
import tv.sny.domain.config.repository.ConfigRepository

/**
 * Compares the current version code with the minimum and suggested versions from the config
 */
class GetUpdateStatusUseCase(
    dispatcherProvider: DispatcherProvider,
    val configRepository: ConfigRepository
) : UseCaseFlowWithParams<GetUpdateStatusParams, UpdateStatus, Unit>(dispatcherProvider) {
    override fun run(params: GetUpdateStatusParams): Flow<UseCaseFlowResult<UpdateStatus, Unit>> {
        return configRepository
            .getConfig()
            .map { configResource ->
                when (configResource) {
                    is DataResource.Loading -> UseCaseFlowResult.Loading
                    is DataResource.UnknownFailure,
                    is DataResource.Failed -> UseCaseFlowResult.Failed(Unit)

                    is DataResource.Success ->
                        processVersion(params, configResource)
                }
            }
    }

    /**
     * Both comparisons are strict. For example, with minimum 10 and suggested 15, version 8 gives
     * Force, 12 gives Suggest, and 10 is not forced. Version 15 or higher gives None.
     */
    private fun processVersion(params: GetUpdateStatusParams, configResource: DataResource.Success<Config>) =
        if (params.versionCode < configResource.data.versions.minimum) {
            // A null googlePlayUrl throws here inside the flow, but only when an update is due.
            // The None branch never reads the URL.
            val googlePlayUrl = configResource.data.endpoints.googlePlayUrl!!
            UseCaseFlowResult.Succeed(
                UpdateStatus.Force(
                    url = googlePlayUrl,
                )
            )
        } else if (params.versionCode < configResource.data.versions.suggested) {
            val googlePlayUrl = configResource.data.endpoints.googlePlayUrl!!
            UseCaseFlowResult.Succeed(
                UpdateStatus.Suggest(
                    url = googlePlayUrl,
                )
            )
        } else {
            UseCaseFlowResult.Succeed(
                UpdateStatus.None
            )
        }

}
