/*
 * Validates sign-in credentials and, only if both pass, signs in through AuthManager. Email and
 * password errors are collected together, so one result can report both. The Result and its
 * AuthLogInStatus are then mapped to Succeed(true) or a single error.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthLogInStatus
import tv.sny.data.auth.AuthManager
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField
import tv.sny.domain.user.PasswordField

class GetSignInUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) : UseCaseWithParams<SignIn, Boolean, List<SignInError>>(dispatcherProvider) {
    override suspend fun run(params: SignIn): UseCaseResult<Boolean, List<SignInError>> {
        val signInErrorList = mutableListOf<SignInError>()
        // Email errors are added before the password error. With a badly formatted email and an
        // empty password, the list is [EmailErrorFormat, PasswordEmpty].
        when (ValidateEmailUseCase.valid(params.email)) {
            EmailField.Empty -> signInErrorList.add(SignInError.EmailEmpty)
            EmailField.ErrorFormat -> signInErrorList.add(SignInError.EmailErrorFormat)
            EmailField.IsValid -> {}
        }

        // Only an empty password is rejected here. Any other PasswordField result passes.
        if (ValidatePasswordUseCase.valid(params.password) is PasswordField.Empty) {
            signInErrorList.add(SignInError.PasswordEmpty)
        }

        if (signInErrorList.isNotEmpty()) {
            return UseCaseResult.Failed(signInErrorList)
        }

        val authResult = authManager.signIn(params.email, params.password)

        // An exception inside signIn becomes Unknown with no reason. This makes getOrThrow below
        // safe to call.
        if (authResult.isFailure) {
            return UseCaseResult.Failed(listOf(SignInError.Unknown()))
        }

        // Only SignedIn gives success. SignedInNotComplete is reported as its own failure, and
        // UnauthenticatedError keeps its reason inside Unknown.
        return when (val signInStatus = authResult.getOrThrow()) {
            is AuthLogInStatus.SignedIn -> UseCaseResult.Succeed(true)
            is AuthLogInStatus.UnknownError -> UseCaseResult.Failed(listOf(SignInError.Unknown()))
            is AuthLogInStatus.UnauthenticatedError -> UseCaseResult.Failed(listOf(SignInError.Unknown(signInStatus.reason)))
            is AuthLogInStatus.SignedInNotComplete -> UseCaseResult.Failed(listOf(SignInError.SignedInNotComplete))
        }
    }
}
