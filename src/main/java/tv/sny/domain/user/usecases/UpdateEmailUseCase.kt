/*
 * Validates a new email address, then asks AuthManager to change it and maps the returned status
 * into a use-case result. Validation runs first, so empty or malformed input never reaches the
 * auth call.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.UpdateEmailStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField

class UpdateEmailUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager,
): UseCaseWithParams<UpdateEmail, Boolean, UpdateEmailError>(
    dispatcherProvider
) {
    override suspend fun run(params: UpdateEmail): UseCaseResult<Boolean, UpdateEmailError> {

        val emailField = ValidateEmailUseCase.valid(params.email)

        // Empty is tested before ErrorFormat, both by reference; any other field value falls
        // through to the update.
        if (emailField === EmailField.Empty) return UseCaseResult.Failed(UpdateEmailError.EmailEmpty)
        if (emailField === EmailField.ErrorFormat) return UseCaseResult.Failed(UpdateEmailError.EmailErrorFormat)

        // Only UnauthenticatedError passes its reason on; UnknownError yields Unknown with no
        // message.
        return authManager.updateEmail(params.email).map { status ->
            when(status) {
                is UpdateEmailStatus.Success -> UseCaseResult.Succeed(true)
                is UpdateEmailStatus.UnknownError -> UseCaseResult.Failed(
                    UpdateEmailError.Unknown()
                )
                is UpdateEmailStatus.UnauthenticatedError -> UseCaseResult.Failed(
                    UpdateEmailError.Unknown(status.reason)
                )
            }
        }.getOrElse {
            // A failure of the call itself also becomes Unknown without a message.
            UseCaseResult.Failed(UpdateEmailError.Unknown())
        }
    }
}
