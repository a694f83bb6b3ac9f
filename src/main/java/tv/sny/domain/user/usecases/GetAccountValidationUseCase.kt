/*
 * Confirms a sign-up with the given code. An empty code is rejected locally without calling
 * AuthManager. Otherwise AuthManager.confirmSignUp is called once, and its status becomes either a
 * success holding true or a failure holding a one-item list of AccountValidationError.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ConfirmSignUpStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class GetAccountValidationUseCase(
  dispatcherProvider: DispatcherProvider,
  private val authManager: AuthManager
) : UseCaseWithParams<AccountValidation, Boolean, List<AccountValidationError>>(dispatcherProvider) {
  override suspend fun run(params: AccountValidation): UseCaseResult<Boolean, List<AccountValidationError>> {
    // Built as a list to match the List error type. Only one check runs, so it holds at most one
    // entry.
    val errors = mutableListOf<AccountValidationError>()
    // Only an exactly empty string counts. A code of spaces, such as " ", still goes on to
    // confirmSignUp.
    if (params.code == "") {
      errors.add(AccountValidationError.CodeEmpty)
    }
    // Returning here keeps a request with an empty code from ever reaching AuthManager.
    if (errors.isNotEmpty()) {
      return UseCaseResult.Failed(error = errors)
    }
    // An incomplete confirmation is returned as a failure rather than false, so a Succeed always
    // carries true. Unauthenticated and unknown statuses both become Unknown, but only the former
    // passes its reason. A failed call yields Unknown without a message.
    authManager.confirmSignUp(params.email, params.password, params.code).fold(
      onSuccess = {
        return when (it) {
          is ConfirmSignUpStatus.ConfirmSignUpNotComplete -> UseCaseResult.Failed(
            error = listOf(AccountValidationError.AccountValidationNotComplete)
          )
          is ConfirmSignUpStatus.ConfirmedSignedUp -> UseCaseResult.Succeed(data = true)
          is ConfirmSignUpStatus.UnauthenticatedError -> UseCaseResult.Failed(
            error = listOf(
              AccountValidationError.Unknown(
                it.reason
              )
            )
          )
          is ConfirmSignUpStatus.UnknownError -> UseCaseResult.Failed(error = listOf(AccountValidationError.Unknown()))
        }
      },
      onFailure = {
        return UseCaseResult.Failed(error = listOf(AccountValidationError.Unknown()))
      }
    )
  }
}
