/*
 * Validates an email and, only if it passes, asks AuthManager to resend the sign-up code to it.
 * Validation errors are returned without calling authManager. Otherwise the call's Result and its
 * ResendSignUpStatus are mapped to Succeed(true) or a one-element error list.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.ResendSignUpStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField

class GetResendSignUpCodeUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) : UseCaseWithParams<String, Boolean, List<ResendSignUpCodeError>>(dispatcherProvider) {
    override suspend fun run(params: String): UseCaseResult<Boolean, List<ResendSignUpCodeError>> {
        val resendSignUpErrorList = mutableListOf<ResendSignUpCodeError>()
        // If the validator reports Empty, run returns Failed(listOf(EmailEmpty)) just below. Only
        // IsValid reaches resendSignUpCode.
        when (ValidateEmailUseCase.valid(params)) {
            EmailField.Empty -> resendSignUpErrorList.add(ResendSignUpCodeError.EmailEmpty)
            EmailField.ErrorFormat -> resendSignUpErrorList.add(ResendSignUpCodeError.EmailErrorFormat)
            EmailField.IsValid -> {}
        }

        if (resendSignUpErrorList.isNotEmpty()) {
            return UseCaseResult.Failed(resendSignUpErrorList)
        }

        val authResult = authManager.resendSignUpCode(params)

        // A failed Result becomes Unknown with no reason, so getOrThrow below cannot throw.
        if (authResult.isFailure) {
            return UseCaseResult.Failed(listOf(ResendSignUpCodeError.Unknown()))
        }

        // Only UnauthenticatedError passes its reason into Unknown.
        return when (val resendSignUpStatus = authResult.getOrThrow()) {
            is ResendSignUpStatus.Success -> UseCaseResult.Succeed(true)
            is ResendSignUpStatus.UnknownError -> UseCaseResult.Failed(listOf(ResendSignUpCodeError.Unknown()))
            is ResendSignUpStatus.UnauthenticatedError -> UseCaseResult.Failed(listOf(ResendSignUpCodeError.Unknown(resendSignUpStatus.reason)))
        }
    }
}
