/*
 * Starts a password reset for an email. The address must first pass ValidateEmailUseCase. Only
 * then is AuthManager.resetPassword called, and its status becomes either a success holding true
 * or a failure holding a one-item list of ForgotPasswordError.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ResetPasswordStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField

class GetForgotPasswordUseCase(
  dispatcherProvider: DispatcherProvider,
  private val authManager: AuthManager
) : UseCaseWithParams<ForgotPassword, Boolean, List<ForgotPasswordError>>(dispatcherProvider) {
  override suspend fun run(params: ForgotPassword): UseCaseResult<Boolean, List<ForgotPasswordError>> {
    // Only the single email check feeds this list, so it holds at most one entry.
    val errors = mutableListOf<ForgotPasswordError>()
    when (ValidateEmailUseCase.valid(params.email)) {
      EmailField.Empty -> errors.add(ForgotPasswordError.EmailEmpty)
      EmailField.ErrorFormat -> errors.add(ForgotPasswordError.EmailErrorFormat)
      // A valid address adds nothing, which lets execution reach the AuthManager call.
      EmailField.IsValid -> {}
    }
    // Any format error returns here, so an invalid email never triggers a reset request.
    if (errors.isNotEmpty()) {
      return UseCaseResult.Failed(error = errors)
    }
    // Each branch returns from run directly. UnauthenticatedError and UnknownError both map to
    // Unknown, and only the former keeps its reason. A failed call maps to Unknown with no
    // message.
    authManager.resetPassword(params.email).fold(
      onSuccess = {
        return when (it) {
          is ResetPasswordStatus.Success -> UseCaseResult.Succeed(data = true)
          is ResetPasswordStatus.UnauthenticatedError -> UseCaseResult.Failed(
            error = listOf(
              ForgotPasswordError.Unknown(
                it.reason
              )
            )
          )
          is ResetPasswordStatus.UnknownError -> UseCaseResult.Failed(
            error = listOf(
              ForgotPasswordError.Unknown()
            )
          )
        }
      },
      onFailure = {
        return UseCaseResult.Failed(error = listOf(ForgotPasswordError.Unknown()))
      }
    )
  }
}
