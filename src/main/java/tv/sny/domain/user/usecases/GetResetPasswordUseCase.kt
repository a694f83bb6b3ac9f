/*
 * Checks a reset code, a new password and its repeated copy locally, then asks AuthManager to
 * confirm the password reset. All local failures are gathered into one list, so the caller can
 * show several at once. Only an empty list leads to the confirmResetPassword call. Its Result and
 * ConfirmResetPasswordStatus are then turned into Succeed(true) or a one-element error list.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ConfirmResetPasswordStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.CodeField
import tv.sny.domain.user.PasswordField
import tv.sny.domain.user.ReenterPasswordField

class GetResetPasswordUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) : UseCaseWithParams<ResetPassword, Boolean, List<ResetPasswordError>>(dispatcherProvider) {
    override suspend fun run(params: ResetPassword): UseCaseResult<Boolean, List<ResetPasswordError>> {
        val confirmPasswordErrorList = mutableListOf<ResetPasswordError>()

        // Only emptiness of the code is checked here. Any other CodeField result lets the code
        // through to AuthManager.
        if (ValidateCodeUseCase.valid(params.code) is CodeField.Empty) {
            confirmPasswordErrorList.add(ResetPasswordError.CodeEmpty)
        }

        // As with the code, only an empty password is rejected locally.
        if (ValidatePasswordUseCase.valid(params.password) is PasswordField.Empty) {
            confirmPasswordErrorList.add(ResetPasswordError.PasswordEmpty)
        }

        // If the password is filled and the confirmation is blank, this adds ConfirmPasswordEmpty.
        // Together with an empty code, the list is then [CodeEmpty, ConfirmPasswordEmpty].
        when (ValidateReenterPasswordUseCase.valid(params.password, params.confirmPassword)) {
            ReenterPasswordField.Empty -> confirmPasswordErrorList.add(ResetPasswordError.ConfirmPasswordEmpty)
            ReenterPasswordField.NotEquals -> confirmPasswordErrorList.add(ResetPasswordError.PasswordsAreIncorrect)
            ReenterPasswordField.IsValid -> {}
        }

        if (confirmPasswordErrorList.isNotEmpty()) {
            return UseCaseResult.Failed(confirmPasswordErrorList)
        }

        // Only password and code are sent. The password goes first, and confirmPassword is used
        // only in the local check.
        val authResult = authManager.confirmResetPassword(params.password, params.code)

        // A failed Result becomes Unknown without a reason, so getOrThrow below cannot throw.
        if (authResult.isFailure) {
            return UseCaseResult.Failed(listOf(ResetPasswordError.Unknown()))
        }

        // A server PasswordError reuses PasswordsAreIncorrect, the same error as a local mismatch.
        // SecurityCodeError has its own entry.
        return when (val resetPasswordStatus = authResult.getOrThrow()) {
            is ConfirmResetPasswordStatus.Success -> UseCaseResult.Succeed((true))
            is ConfirmResetPasswordStatus.UnknownError -> UseCaseResult.Failed(listOf(ResetPasswordError.Unknown()))
            is ConfirmResetPasswordStatus.UnauthenticatedError -> UseCaseResult.Failed(listOf(ResetPasswordError.Unknown(resetPasswordStatus.reason)))
            is ConfirmResetPasswordStatus.PasswordError -> UseCaseResult.Failed(listOf(ResetPasswordError.PasswordsAreIncorrect))
            is ConfirmResetPasswordStatus.SecurityCodeError -> UseCaseResult.Failed(listOf(ResetPasswordError.SecurityCodeError))
        }
    }
}
