/*
 * Declares the account operations: sign up, sign in, confirmations, resending codes, email and
 * password changes, sign out and deletion. Every call except signOut returns a Result that holds
 * an operation-specific status, so callers must handle both a failed Result and a success that
 * carries an error status. Starting calls pair with code-taking confirmations, such as signUp with
 * confirmSignUp.
 */
package tv.sny.data.auth

import tv.sny.data.auth.models.User

interface AuthManager {
    suspend fun getUserAuthStatus(): Result<UserAuthStatus>
    suspend fun confirmSignUp(email: String, password: String, code: String): Result<ConfirmSignUpStatus>
    suspend fun confirmUpdateEmail(email: String, code: String): Result<ConfirmUpdateEmailStatus>
    suspend fun confirmResetPassword(password: String, code: String): Result<ConfirmResetPasswordStatus>
    suspend fun signOut()

    suspend fun signIn(email: String, password: String): Result<AuthLogInStatus>
    suspend fun signUp(user: User): Result<AuthSignUpStatus>
    suspend fun resendSignUpCode(email: String): Result<ResendSignUpStatus>
    suspend fun resendUpdateEmailCode(email: String): Result<ResendUpdateEmailStatus>
    suspend fun resetPassword(email: String): Result<ResetPasswordStatus>
    suspend fun updateEmail(email: String): Result<UpdateEmailStatus>
    suspend fun deleteAccount(): Result<DeleteAccountStatus>

    /**
     * Instances come from create, so callers can depend on this interface without naming an
     * implementation.
     */
    interface Factory {
        fun create(): AuthManager
    }
}
