/*
 * Saves a Token and reads it back as a nullable Token Flow.
 */
package tv.sny.data.notification.local

import kotlinx.coroutines.flow.Flow

import tv.sny.data.notification.model.Token

interface TokenDataSource {
    suspend fun save(token: Token)
    fun retrieve(): Flow<Token?>
}
