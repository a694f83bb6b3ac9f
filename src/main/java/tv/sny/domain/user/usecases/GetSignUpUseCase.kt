/*
 * Signs up a user. It first validates the SignUp fields locally. Only if every field passes does
 * it pass a User built from them to the auth manager, then map the returned sign-up status to a
 * result. Validation collects every failing field into one list rather than stopping at the first,
 * so the caller gets all problems at once. A failed call result becomes a single Unknown error
 * with no message.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.AuthSignUpStatus
import tv.sny.data.auth.models.User
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams
import tv.sny.domain.user.EmailField
import tv.sny.domain.user.LastNameField
import tv.sny.domain.user.NameField
import tv.sny.domain.user.PasswordField
import tv.sny.domain.user.ReenterPasswordField

class GetSignUpUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager,
) : UseCaseWithParams<SignUp, Boolean, List<SignUpError>>(dispatcherProvider) {

    override suspend fun run(params: SignUp): UseCaseResult<Boolean, List<SignUpError>> {
        val validationErrors = validate(params)
        // Any local error returns here before the auth manager is called, so no sign-up request is
        // sent with invalid fields.
        if (validationErrors.isNotEmpty()) {
            return UseCaseResult.Failed(validationErrors)
        }
        val result = authManager.signUp(
            User(
                email = params.email,
                password = params.password,
                name = params.name,
                lastName = params.lastName
            )
        )

        return if (result.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked. SignedUp is the only
            // success, and every other status maps to a one-element error list.
            // UnauthenticatedError is the only status whose reason is kept.
            when (val res = result.getOrThrow()) {
                is AuthSignUpStatus.SignedUp -> UseCaseResult.Succeed(true)
                is AuthSignUpStatus.UnknownError -> UseCaseResult.Failed(listOf(SignUpError.Unknown()))
                is AuthSignUpStatus.EmailExistsError -> UseCaseResult.Failed(listOf(SignUpError.EmailExists))
                is AuthSignUpStatus.PasswordError -> UseCaseResult.Failed(
                    listOf(
                        SignUpError.PasswordsAreIncorrect
                    )
                )
                is AuthSignUpStatus.UnauthenticatedError -> UseCaseResult.Failed(listOf(SignUpError.Unknown(res.reason)))
            }
        } else {
            // The failed result's exception is dropped, so Unknown carries no message.
            UseCaseResult.Failed(listOf(SignUpError.Unknown()))
        }
    }

    /**
     * Checks each field independently and returns errors in field order: name, last name, email,
     * password, reenter password. An empty list means all passed. For example, an empty name and
     * non-matching passwords, with other fields valid, give [NameEmpty, PasswordsAreIncorrect].
     */
    private fun validate(params: SignUp): List<SignUpError> {
        val result = mutableListOf<SignUpError>()
        if (ValidateNameUseCase.valid(params.name) is NameField.Empty) {
            result.add(SignUpError.NameEmpty)
        }
        if (ValidateLastNameUseCase.valid(params.lastName) is LastNameField.Empty) {
            result.add(SignUpError.LastNameEmpty)
        }
        when (ValidateEmailUseCase.valid(params.email)) {
            EmailField.Empty -> result.add(SignUpError.EmailEmpty)
            EmailField.ErrorFormat -> result.add(SignUpError.EmailErrorFormat)
            EmailField.IsValid -> {
                /** no op **/
            }
        }
        if (ValidatePasswordUseCase.valid(params.password) is PasswordField.Empty) {
            result.add(SignUpError.PasswordEmpty)
        }
        when (ValidateReenterPasswordUseCase.valid(params.password, params.reenterPassword)) {
            ReenterPasswordField.Empty -> result.add(SignUpError.ReenterPasswordEmpty)
            // A mismatch reuses PasswordsAreIncorrect, the same error the server's PasswordError
            // status maps to.
            ReenterPasswordField.NotEquals -> result.add(SignUpError.PasswordsAreIncorrect)
            ReenterPasswordField.IsValid -> {
                /** no op **/
            }
        }
        return result
    }
}
