/*
 * Signs the user out through AuthManager and reports the outcome as a use-case result.
 */
package tv.sny.domain.user.usecases

import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.common.usecases.UseCaseWithParams

class SignOutUseCase(
    dispatcherProvider: DispatcherProvider,
    private val authManager: AuthManager,
) : UseCaseWithParams<Unit, Unit, Unit>(dispatcherProvider) {
    /**
     * Returns Succeed once signOut returns; nothing here catches a throw from signOut.
     */
    override suspend fun run(params: Unit): UseCaseResult<Unit, Unit> {
        authManager.signOut()
        return UseCaseResult.Succeed(Unit)
    }
}
