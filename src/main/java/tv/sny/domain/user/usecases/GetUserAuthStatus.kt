/*
 * Fetches the current user's auth status from the auth manager and returns it as a success. If the
 * call fails, it returns a NotLoggedIn status whose reason is the exception's localized message.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.data.auth.UserAuthStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class GetUserAuthStatus(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager
) :
    UseCaseWithParams<Unit, UserAuthStatus, UserAuthStatus>(dispatcherProvider) {

    override suspend fun run(params: Unit): UseCaseResult<UserAuthStatus, UserAuthStatus> {
        val result = authManager.getUserAuthStatus()
        return if (result.isSuccess) {
            UseCaseResult.Succeed(result.getOrThrow())
        } else {
            // exceptionOrNull is non-null here because the result is not a success, so the !!
            // holds.
            UseCaseResult.Failed(
                UserAuthStatus.NotLoggedIn(
                    reason =
                    result.exceptionOrNull()!!.localizedMessage
                )

            )
        }
    }
}
