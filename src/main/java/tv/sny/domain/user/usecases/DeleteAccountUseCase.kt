/*
 * Asks AuthManager to delete the account and maps the returned status to a UseCaseResult. Success
 * becomes Unit, an unauthenticated status keeps its reason, and every other outcome collapses into
 * UnknownError.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.DeleteAccountStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class DeleteAccountUseCase(
  dispatcherProvider: DispatcherProvider,
  private val authManager: AuthManager
) : UseCaseWithParams<Unit, Unit, DeleteAccountError>(dispatcherProvider) {
  override suspend fun run(params: Unit): UseCaseResult<Unit, DeleteAccountError> {
    // Each branch returns from run directly, so the value of fold itself is never used. A failed
    // call and an UnknownError status give the same result.
    authManager.deleteAccount().fold(
      onSuccess = { status ->
        return when (status) {
          is DeleteAccountStatus.Success -> UseCaseResult.Succeed(data = Unit)
          is DeleteAccountStatus.UnauthenticatedError -> UseCaseResult.Failed(DeleteAccountError.Error(status.reason))
          is DeleteAccountStatus.UnknownError -> UseCaseResult.Failed(DeleteAccountError.UnknownError)
        }

      },
      onFailure = {
        return UseCaseResult.Failed(DeleteAccountError.UnknownError)
      }
    )
  }
}
