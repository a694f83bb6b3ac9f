/*
 * Converts a data-layer resource into a flow use-case result, keeping loading and success data but
 * collapsing both failure kinds into Failed(Unit), so none of their contents are passed on.
 */
package tv.sny.domain.common.utils

import tv.sny.data.common.DataResource
import tv.sny.domain.common.usecases.UseCaseFlowResult

fun <T> DataResource<T>.toUseCaseFlowResult(): UseCaseFlowResult<T, Unit> =
    when (this) {
        is DataResource.Loading -> UseCaseFlowResult.Loading
        is DataResource.Success -> UseCaseFlowResult.Succeed(this.data)
        is DataResource.Failed -> UseCaseFlowResult.Failed(Unit)
        is DataResource.UnknownFailure -> UseCaseFlowResult.Failed(Unit)
    }
