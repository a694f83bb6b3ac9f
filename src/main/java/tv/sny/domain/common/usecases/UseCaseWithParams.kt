/*
 * Base for suspending use cases: subclasses implement run, and invoking the object executes it on
 * the default dispatcher while the caller suspends until it returns.
 */
package tv.sny.domain.common.usecases

import dispatch.core.DispatcherProvider
import kotlinx.coroutines.withContext

abstract class UseCaseWithParams<in Params, Type, Failure>(
    private val dispatcherProvider: DispatcherProvider
) {
    suspend operator fun invoke(params: Params): UseCaseResult<Type, Failure> =
        withContext(dispatcherProvider.default) {
            run(params)
        }

    abstract suspend fun run(params: Params): UseCaseResult<Type, Failure>
}
