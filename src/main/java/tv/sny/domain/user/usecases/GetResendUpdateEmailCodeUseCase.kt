/*
 * Resends the code for an email update, using the same steps as the sign-up resend. The email is
 * checked locally first, and any error list is returned before authManager is called. After a
 * successful Result, each ResendUpdateEmailStatus becomes a Boolean success or a single error.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ResendUpdateEmailStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField

class GetResendUpdateEmailCodeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) : UseCaseWithParams<String, Boolean, List<ResendUpdateEmailCodeError>>(dispatcherProvider) {
    override suspend fun run(params: String): UseCaseResult<Boolean, List<ResendUpdateEmailCodeError>> {
        val resendUpdateEmailErrorList = mutableListOf<ResendUpdateEmailCodeError>()
        // ErrorFormat adds EmailErrorFormat. Empty and ErrorFormat each add one entry, so a
        // rejected email yields a one-element list.
        when (ValidateEmailUseCase.valid(params)) {
            EmailField.Empty -> resendUpdateEmailErrorList.add(ResendUpdateEmailCodeError.EmailEmpty)
            EmailField.ErrorFormat -> resendUpdateEmailErrorList.add(ResendUpdateEmailCodeError.EmailErrorFormat)
            EmailField.IsValid -> {}
        }

        if (resendUpdateEmailErrorList.isNotEmpty()) {
            return UseCaseResult.Failed(resendUpdateEmailErrorList)
        }

        val authResult = authManager.resendUpdateEmailCode(params)

        // An exception captured in the Result is reported as Unknown with no reason. This keeps
        // getOrThrow below from throwing.
        if (authResult.isFailure) {
            return UseCaseResult.Failed(listOf(ResendUpdateEmailCodeError.Unknown()))
        }

        // The when is the returned value, so every status case must be handled here.
        // UnauthenticatedError keeps its reason, and UnknownError does not.
        return when (val resendUpdateEmailStatus = authResult.getOrThrow()) {
            is ResendUpdateEmailStatus.Success -> UseCaseResult.Succeed(true)
            is ResendUpdateEmailStatus.UnknownError -> UseCaseResult.Failed(listOf(ResendUpdateEmailCodeError.Unknown()))
            is ResendUpdateEmailStatus.UnauthenticatedError -> UseCaseResult.Failed(listOf(ResendUpdateEmailCodeError.Unknown(resendUpdateEmailStatus.reason)))
        }
    }
}
