/*
 * Contract for Mvpd sign-in, set up through initialize. Callers check or perform authentication,
 * authorize a resource, sign out, and select a provider or read the selected one. The suspend
 * calls wrap their outcome in Result, while getAuthStatus exposes status changes as a Flow.
 * Factory creates instances.
 */
package tv.sny.data.mvpd

import kotlinx.coroutines.flow.Flow

interface MvpdManager {
    fun getFwHash(): String
    fun getAuthStatus(): Flow<MvpdAuthStatus>
    suspend fun deviceId(): String
    suspend fun initialize(configuration: MvpdManagerConfiguration)
    suspend fun checkAuthentication(): Result<MvpdAuthStatus>
    suspend fun performAuthentication(): Result<MvpdAuthStatus>
    suspend fun getAuthnToken(): Result<MvpdAuthStatus>
    suspend fun checkAuthorization(resourceId: String): Result<AuthorizationStatus>
    suspend fun signOut(): Result<MvpdAuthStatus>
    suspend fun setSelectedProvider(mvpdId: String?): Result<MvpdAuthStatus>
    suspend fun getSelectedProvider(): Result<Mvpd?>
    suspend fun getRegCode(refresh: Boolean): Result<String>

    interface Factory {
        fun create(): MvpdManager
    }
}
