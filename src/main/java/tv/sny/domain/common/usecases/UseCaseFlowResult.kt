/*
 * Models one emission of a flow use case: loaded data, a failure value, or loading still in
 * progress.
 */
package tv.sny.domain.common.usecases

sealed class UseCaseFlowResult<out Type, out Failure> {
    data class Succeed<out Type>(val data: Type) : UseCaseFlowResult<Type, Nothing>()
    data class Failed<out Failure>(val error: Failure) : UseCaseFlowResult<Nothing, Failure>()
    object Loading : UseCaseFlowResult<Nothing, Nothing>()
}
