/*
 * Outcome of a one-shot use case: either success carrying data or failure carrying an error.
 */
package tv.sny.domain.common.usecases

sealed class UseCaseResult<out Type, out Failure> {
    data class Succeed<out Type>(val data: Type) : UseCaseResult<Type, Nothing>()
    data class Failed<out Failure>(val error: Failure) : UseCaseResult<Nothing, Failure>()
}
