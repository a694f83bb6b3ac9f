/*
 * Base for use cases that return a flow of results: subclasses build the flow in run, and callers
 * invoke the object, which moves that flow's upstream work onto the default dispatcher.
 */
package tv.sny.domain.common.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

abstract class UseCaseFlowWithParams<in Params, Type, Failure>(
    private val dispatcherProvider: DispatcherProvider
) {
    operator fun invoke(params: Params): Flow<UseCaseFlowResult<Type, Failure>> {
        // flowOn changes only the upstream context, so collection and any downstream operators
        // still run in the collector's coroutine.
        return run(params).flowOn(dispatcherProvider.default)
    }

    abstract fun run(params: Params): Flow<UseCaseFlowResult<Type, Failure>>
}
