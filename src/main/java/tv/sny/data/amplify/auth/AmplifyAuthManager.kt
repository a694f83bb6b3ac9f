/*
 * Implements AuthManager on top of the Amplify Kotlin Auth facade: each suspend method makes one
 * or two Amplify calls and turns the outcome into a status value. Most methods wrap their work in
 * runCatching followed by recover. An AuthException is mapped to a specific error status or to
 * UnauthenticatedError with its message, and any other throwable becomes UnknownError. Both cases
 * are still returned inside a successful Result. The class keeps no state of its own, since the
 * signed-in session lives in Amplify, which must already be configured. deleteAccount instead
 * bridges a callback API into a coroutine.
 */
package tv.sny.data.amplify.auth

import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import io.github.aakira.napier.Napier
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.sny.data.auth.AuthLogInStatus
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.AuthSignUpStatus
import tv.sny.data.auth.ConfirmResetPasswordStatus
import tv.sny.data.auth.ConfirmSignUpStatus
import tv.sny.data.auth.ConfirmUpdateEmailStatus
import tv.sny.data.auth.DeleteAccountStatus
import tv.sny.data.auth.ResendSignUpStatus
import tv.sny.data.auth.ResendUpdateEmailStatus
import tv.sny.data.auth.ResetPasswordStatus
import tv.sny.data.auth.UpdateEmailStatus
import tv.sny.data.auth.UserAuthStatus
import tv.sny.data.auth.models.User

/**
 * These are Cognito attribute names, compared against each fetched attribute's keyString in
 * getUserAuthStatus.
 */
private const val AWS_USER_ATTRIBUTE_SUB = "sub"
private const val AWS_USER_ATTRIBUTE_EMAIL = "email"
private const val AWS_USER_ATTRIBUTE_EMAIL_VERIFIED = "email_verified"
private const val AWS_USER_ATTRIBUTE_GIVEN_NAME = "given_name"
private const val AWS_USER_ATTRIBUTE_FAMILY_NAME = "family_name"

class AmplifyAuthManager : AuthManager {

    /**
     * isSignInComplete true gives SignedIn, while false, meaning a further sign-in step remains,
     * gives SignedInNotComplete.
     */
    override suspend fun signIn(email: String, password: String): Result<AuthLogInStatus> {
        return runCatching {
            val result = Amplify.Auth.signIn(
                email,
                password
            )

            if (result.isSignInComplete) {
                Napier.d("Sign in succeeded")
                AuthLogInStatus.SignedIn
            } else {
                Napier.d("Sign in not complete")
                AuthLogInStatus.SignedInNotComplete
            }
        }.recover {
            if (it is AuthException) {
                Napier.e("Sign in failed", it)
                AuthLogInStatus.UnauthenticatedError(it.message)
            } else AuthLogInStatus.UnknownError
        }
    }

    /**
     * Registers the user with the email as the username and with email, given name and family name
     * as attributes. The Amplify result is only logged, so any call that does not throw is
     * reported as SignedUp, including one that still needs code confirmation.
     */
    override suspend fun signUp(user: User): Result<AuthSignUpStatus> {
        return runCatching {
            val options = AuthSignUpOptions.builder()
                .userAttributes(
                    listOf(
                        AuthUserAttribute(AuthUserAttributeKey.email(), user.email),
                        AuthUserAttribute(AuthUserAttributeKey.givenName(), user.name),
                        AuthUserAttribute(AuthUserAttributeKey.familyName(), user.lastName)
                    )
                )
                .build()


            val result = Amplify.Auth.signUp(
                user.email,
                user.password,
                options
            )

            Napier.d("Result: $result")

            AuthSignUpStatus.SignedUp
        }.recover {
            if (it is AuthException) {
                Napier.e("Sign up failed", it)
                // InvalidParameterException is grouped with password problems, so any rejected
                // parameter is reported as PasswordError. UsernameExistsException means the email
                // is already registered, because the email is the username.
                when {
                    it is AuthException.InvalidParameterException || it is AuthException.InvalidPasswordException -> AuthSignUpStatus.PasswordError
                    it is AuthException.UsernameExistsException -> AuthSignUpStatus.EmailExistsError
                    else -> AuthSignUpStatus.UnauthenticatedError(it.message)
                }
            } else {
                AuthSignUpStatus.UnknownError
            }

        }
    }

    /**
     * Starts the reset flow for the email. The returned result is only logged, and Success does
     * not depend on its next step.
     */
    override suspend fun resetPassword(email: String): Result<ResetPasswordStatus> {
        return runCatching {
            val result = Amplify.Auth.resetPassword(
                email
            )

            Napier.d("Password reset OK: $result")

            ResetPasswordStatus.Success
        }.recover {
            if (it is AuthException) {
                Napier.e("Password reset failed", it)
                ResetPasswordStatus.UnauthenticatedError(it.message)
            } else ResetPasswordStatus.UnknownError
        }
    }

    override suspend fun confirmResetPassword(
        password: String,
        code: String
    ): Result<ConfirmResetPasswordStatus> {
        // Finishes the reset with the new password and the emailed code, and no sign-in follows on
        // success.
        return runCatching {
            Amplify.Auth.confirmResetPassword(
                password,
                code
            )

            Napier.d("New password confirmed")

            ConfirmResetPasswordStatus.Success
        }.recover {
            if (it is AuthException) {
                Napier.e("Failed to confirm password reset", it)
                // Password and parameter problems map to PasswordError, a wrong code maps to
                // SecurityCodeError, and other AuthExceptions map to UnauthenticatedError.
                when {
                    it is AuthException.InvalidParameterException || it is AuthException.InvalidPasswordException -> ConfirmResetPasswordStatus.PasswordError
                    it is AuthException.CodeMismatchException -> ConfirmResetPasswordStatus.SecurityCodeError
                    else -> ConfirmResetPasswordStatus.UnauthenticatedError(it.message)
                }
            } else {
                ConfirmResetPasswordStatus.UnknownError
            }
        }
    }

    /**
     * Confirms the sign-up code and, once Amplify reports sign-up complete, signs in with the
     * given email and password so the user ends up logged in. The sign-in result is not inspected,
     * but an exception thrown by it still reaches recover and replaces ConfirmedSignedUp.
     */
    override suspend fun confirmSignUp(
        email: String,
        password: String,
        code: String
    ): Result<ConfirmSignUpStatus> {
        return runCatching {
            val result = Amplify.Auth.confirmSignUp(
                email,
                code
            )

            // An incomplete sign-up skips the sign-in step entirely.
            if (!result.isSignUpComplete) {
                Napier.d("Signup confirmation not yet complete")
                ConfirmSignUpStatus.ConfirmSignUpNotComplete
            } else {
                Napier.d("Signup confirmed")
                Amplify.Auth.signIn(
                    email,
                    password
                )
                ConfirmSignUpStatus.ConfirmedSignedUp
            }
        }.recover {
            if (it is AuthException) {
                Napier.e("Failed to confirm signup", it)
                ConfirmSignUpStatus.UnauthenticatedError(it.message)
            } else {
                ConfirmSignUpStatus.UnknownError
            }

        }
    }

    /**
     * Asks Amplify to send a new sign-up confirmation code. The call's result is ignored, so only
     * an exception changes the status.
     */
    override suspend fun resendSignUpCode(email: String): Result<ResendSignUpStatus> {
        return runCatching {
            Amplify.Auth.resendSignUpCode(
                email
            )

            Napier.d("Resend Signup confirmed")

            ResendSignUpStatus.Success
        }.recover {
            if (it is AuthException) {
                Napier.e("Failed to resend signup code", it)
                ResendSignUpStatus.UnauthenticatedError(it.message)
            } else {
                ResendSignUpStatus.UnknownError
            }

        }
    }

    /**
     * Verifies the pending email attribute change using the attribute key and the code.
     */
    override suspend fun confirmUpdateEmail(
        email: String,
        code: String
    ): Result<ConfirmUpdateEmailStatus> {
        return runCatching {
            Amplify.Auth.confirmUserAttribute(
                AuthUserAttributeKey.email(),
                code
            )

            Napier.d("Update email confirmed")

            ConfirmUpdateEmailStatus.Success
        }.recover {
            if (it is AuthException) {
                Napier.e("Failed to confirm update email", it)
                // InvalidPasswordException is grouped with a code mismatch as SecurityCodeError.
                // Three limit-related exceptions become TooManyRequestsError, and username or
                // alias clashes become EmailExistsError.
                when {
                    it is AuthException.InvalidPasswordException || it is AuthException.CodeMismatchException -> ConfirmUpdateEmailStatus.SecurityCodeError
                    it is AuthException.FailedAttemptsLimitExceededException || it is AuthException.LimitExceededException || it is AuthException.TooManyRequestsException -> ConfirmUpdateEmailStatus.TooManyRequestsError
                    it is AuthException.UsernameExistsException || it is AuthException.AliasExistsException -> ConfirmUpdateEmailStatus.EmailExistsError
                    else -> ConfirmUpdateEmailStatus.UnauthenticatedError(it.message)
                }
            } else {
                ConfirmUpdateEmailStatus.UnknownError
            }
        }
    }

    /**
     * Resends the code by re-applying the email attribute, which is the same call updateEmail
     * makes. The two methods differ only in status type and logging.
     */
    override suspend fun resendUpdateEmailCode(email: String): Result<ResendUpdateEmailStatus> {
        return runCatching {
            Amplify.Auth.updateUserAttribute(
                AuthUserAttribute(
                    AuthUserAttributeKey.email(),
                    email
                )
            )

            ResendUpdateEmailStatus.Success
        }.recover {
            if (it is AuthException) {
                Napier.e("Failed to resend update email code", it)
                ResendUpdateEmailStatus.UnauthenticatedError(it.message)
            } else {
                ResendUpdateEmailStatus.UnknownError
            }
        }
    }

    /**
     * Reading user attributes needs a signed-in session, so the fetch also serves as the login
     * check. The loop then keeps the five known keys and ignores all others.
     */
    override suspend fun getUserAuthStatus(): Result<UserAuthStatus> {
        // Only auth failures while fetching are returned as a failed result
        val attributes = try {
            Amplify.Auth.fetchUserAttributes()
        } catch (e: AuthException) {
            return Result.failure(e)
        }

        // Attributes absent from the fetched list keep these defaults, so a LoggedIn status may
        // carry empty strings and isEmailVerified = false.
        var userId = ""
        var firstName = ""
        var lastName = ""
        var email = ""
        var emailVerified = false

        return runCatching {
            for (attribute in attributes) {
                // Keys are matched by their raw string, and a key repeated in the list keeps its
                // last value.
                when (attribute.key.keyString) {
                    AWS_USER_ATTRIBUTE_GIVEN_NAME -> firstName = attribute.value
                    AWS_USER_ATTRIBUTE_FAMILY_NAME -> lastName = attribute.value
                    AWS_USER_ATTRIBUTE_SUB -> userId = attribute.value
                    AWS_USER_ATTRIBUTE_EMAIL -> email = attribute.value
                    // email_verified arrives as a string, and only the exact text "true" counts as
                    // verified. For example, "True" or "false" both give false.
                    AWS_USER_ATTRIBUTE_EMAIL_VERIFIED -> emailVerified = attribute.value == "true"
                }
            }
            UserAuthStatus.LoggedIn(
                sub = userId,
                isEmailVerified = emailVerified,
                givenName = firstName,
                familyName = lastName,
                email = email
            )
        }.recover {
            // NotLoggedIn carries the exception message, or an empty string when the message is
            // null.
            if (it is AuthException) {
                Napier.e("Not authenticated", it)
                UserAuthStatus.NotLoggedIn(it.message ?: "")
            } else {
                UserAuthStatus.NotLoggedIn()
            }
        }
    }

    /**
     * Sets a new email attribute for the signed-in user, and confirmUpdateEmail later completes
     * the change with a code.
     */
    override suspend fun updateEmail(email: String): Result<UpdateEmailStatus> {
        return runCatching {
            Amplify.Auth.updateUserAttribute(
                AuthUserAttribute(AuthUserAttributeKey.email(), email)
            )

            Napier.d("Update user attribute confirmed")

            UpdateEmailStatus.Success
        }.recover {
            // Unlike the other recover blocks, this one also logs non-auth errors before returning
            // UnknownError.
            when (it) {
                is AuthException -> {
                    Napier.e("Failed to update user attribute", it)
                    UpdateEmailStatus.UnauthenticatedError(it.message)
                }
                else -> {
                    Napier.e("Error while trying to update the email", it)
                    UpdateEmailStatus.UnknownError
                }
            }
        }
    }

    /**
     * Suspends until the deleteUser callback fires and wraps the resulting status in
     * Result.success, so callback errors never surface as a failed Result. An exception from the
     * plugin lookup or from the cast propagates to the caller.
     */
    override suspend fun deleteAccount(): Result<DeleteAccountStatus> {
        // The user deletion is only reachable through the Cognito plugin's underlying mobile client
        val client = com.amplifyframework.core.Amplify.Auth.getPlugin(AWSCognitoAuthPlugin().pluginKey).escapeHatch as AWSMobileClient

        // Each callback branch resumes once, since a second resume of the same continuation would
        // throw IllegalStateException.
        val result = suspendCoroutine<DeleteAccountStatus> { continuation ->

            client
                .deleteUser(object : Callback<Void> {
                    override fun onResult(result: Void?) {
                        continuation.resume(DeleteAccountStatus.Success)
                    }

                    // A null exception is not an AuthException, so it maps to UnknownError.
                    override fun onError(e: Exception?) {
                        if (e is AuthException) {
                            Napier.e("delete account failed", e)
                            continuation.resume(
                                DeleteAccountStatus.UnauthenticatedError(
                                    e.message
                                )
                            )
                        } else {
                            continuation.resume(DeleteAccountStatus.UnknownError)
                        }
                    }

                })
        }
        return Result.success(result)
    }

    /**
     * Delegates to Amplify, and no status is reported back.
     */
    override suspend fun signOut() {
        Amplify.Auth.signOut()
    }
}
