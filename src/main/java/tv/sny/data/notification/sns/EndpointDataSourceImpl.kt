/*
 * Stores one endpoint id in the preferences DataStore: save writes it under a fixed string key and
 * retrieve maps each stored snapshot back to an EndpointId.
 */
package tv.sny.data.notification.sns

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import io.github.aakira.napier.Napier
import tv.sny.core.datastore.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.sny.data.notification.local.EndpointDataSource
import tv.sny.data.notification.model.EndpointId

class EndpointDataSourceImpl(private val context: Context) : EndpointDataSource {

    private val endpointArnKey = stringPreferencesKey("endpoint_arn")

    /**
     * Emits null until save runs; DataStore re-emits after each later save.
     */
    override fun retrieve(): Flow<EndpointId?> =
        context.dataStore.data.map { preferences ->
            preferences[endpointArnKey]?.let { EndpointId(it) }
        }

    override suspend fun save(endpoint: EndpointId) {
        context.dataStore.edit { preferences ->
            Napier.d { "Saving new endpoint = $endpoint" }
            // Overwrites any earlier id, so only the latest is kept.
            preferences[endpointArnKey] = endpoint.value
        }
    }
}
