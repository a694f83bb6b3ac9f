/*
 * Stores the device push token as a single string preference in the shared DataStore and exposes
 * it as a flow of Token values.
 */
package tv.sny.data.notification.sns

import android.content.Context

import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tv.sny.data.notification.local.TokenDataSource
import tv.sny.data.notification.model.Token
import tv.sny.core.datastore.dataStore

internal class TokenDataSourceImpl(
    private val context: Context
) : TokenDataSource {
    private val deviceTokenKey = stringPreferencesKey("device_token")

    /**
     * Emits null while no token has been saved.
     */
    override fun retrieve(): Flow<Token?> = context.dataStore.data.map {
        it[deviceTokenKey]?.let { token -> Token(token) }
    }

    /**
     * Replaces any earlier token and suspends until the edit is written.
     */
    override suspend fun save(token: Token) {
        context.dataStore
            .edit { settings ->
                settings[deviceTokenKey] = token.value
            }
    }
}
