/*
 * Confirms an email change with a security code. It rejects an empty code locally, then asks the
 * auth manager to confirm the email and code, and maps the returned status to a result. Only the
 * code is checked here; the email is passed on unchanged.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ConfirmUpdateEmailStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class GetUpdateEmailValidationUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) : UseCaseWithParams<UpdateEmailValidation, Boolean, List<UpdateEmailValidationError>>(
    dispatcherProvider
) {
    override suspend fun run(params: UpdateEmailValidation): UseCaseResult<Boolean, List<UpdateEmailValidationError>> {
        // This list can hold at most one error, CodeEmpty. When it stays empty, the confirmation
        // request goes ahead.
        val validationErrors = mutableListOf<UpdateEmailValidationError>()
        if (params.code.isEmpty()) {
            validationErrors.add(UpdateEmailValidationError.CodeEmpty)
        }
        if (validationErrors.isNotEmpty()) {
            return UseCaseResult.Failed(validationErrors)
        }

        val result = authManager.confirmUpdateEmail(params.email, params.code)

        return if (result.isSuccess) {
            // getOrThrow is reached only after isSuccess. Only UnauthenticatedError keeps its
            // reason. SecurityCodeError is reported with CodeEmpty, the same error as a blank
            // code.
            return when (val res = result.getOrThrow()) {
                is ConfirmUpdateEmailStatus.Success -> UseCaseResult.Succeed(true)
                is ConfirmUpdateEmailStatus.UnauthenticatedError -> UseCaseResult.Failed(
                    listOf(UpdateEmailValidationError.Unknown(res.reason))
                )
                is ConfirmUpdateEmailStatus.UnknownError -> UseCaseResult.Failed(
                    listOf(UpdateEmailValidationError.Unknown())
                )
                is ConfirmUpdateEmailStatus.EmailExistsError -> UseCaseResult.Failed(
                    listOf(UpdateEmailValidationError.EmailExists)
                )
                is ConfirmUpdateEmailStatus.SecurityCodeError -> UseCaseResult.Failed(
                    listOf(UpdateEmailValidationError.CodeEmpty)
                )
                is ConfirmUpdateEmailStatus.TooManyRequestsError -> UseCaseResult.Failed(
                    listOf(UpdateEmailValidationError.TooManyRequests)
                )
            }
        } else {
            // The failed result's exception is dropped, so Unknown carries no message.
            UseCaseResult.Failed(listOf(UpdateEmailValidationError.Unknown()))
        }
    }
}
