/*
 * Persists MvpdState fields as string entries in a Preferences DataStore, optionally mirrored to
 * and seeded from a second MvpdDataStore. Reads go through mvpdState, which on each collection
 * first copies fallback values into keys that are still absent, then maps every preferences
 * snapshot into an MvpdState. Writes reach the fallback before the local store, and clear blanks
 * only the access token and current mvpd id.
 */
package tv.sny.data.mvpd.store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class MvpdPreferencesDataStore(
    private val dataStore: DataStore<Preferences>,
    private val fallbackStore: MvpdDataStore? = null
) : MvpdDataStore {
    /**
     * Each key maps one MvpdState property; changing a stored key name would stop previously saved
     * values from being read.
     */
    private val requestorIdKey = stringPreferencesKey("requestor_id_key")
    private val softwareStatementKey = stringPreferencesKey("software_statement_key")
    private val nonProductionEnvironmentKey = stringPreferencesKey("non_production_environment_key")
    private val clientIdKey = stringPreferencesKey("client_id_key")
    private val clientSecretKey = stringPreferencesKey("client_secret_key")
    private val accessTokenKey = stringPreferencesKey("access_token_key")
    private val currentMvpdIdKey = stringPreferencesKey("mvpd_id_key")
    private val deviceIdKey = stringPreferencesKey("device_id_key")

    override val mvpdState: Flow<MvpdState>
        get() = flow {
            // The first snapshot decides whether seeding is needed; seeding finishes before any
            // value is emitted, once per collection.
            val snapshot = dataStore.data.first()

            // Seed missing values from the fallback store before observing
            if (!snapshot.contains(deviceIdKey) || !snapshot.contains(clientIdKey)) {
                // Only a missing deviceId or clientId triggers seeding; a store holding both is
                // never seeded, even if other keys are absent.
                updateDataStoreFromFallback()
            }

            // Emits the current value and every later change; absent keys become null fields.
            emitAll(
                dataStore.data.map { preferences ->
                    MvpdState(
                        requestorId = preferences[requestorIdKey],
                        softwareStatement = preferences[softwareStatementKey],
                        nonProductionEnvironment = preferences[nonProductionEnvironmentKey],
                        clientId = preferences[clientIdKey],
                        clientSecret = preferences[clientSecretKey],
                        accessToken = preferences[accessTokenKey],
                        currentMvpdId = preferences[currentMvpdIdKey],
                        deviceId = preferences[deviceIdKey]
                    )
                }
            )
        }

    /**
     * Merges non-null fields into storage; a null field leaves the stored value untouched, so
     * update cannot remove a key. Example: update(MvpdState(accessToken = "t")) changes only the
     * access token.
     */
    override suspend fun update(state: MvpdState) {
        // The fallback receives the whole state first; if that call throws, the local edit does
        // not run.
        fallbackStore?.update(state)

        dataStore.edit { preferences ->
            state.requestorId?.let { preferences[requestorIdKey] = it }
            state.softwareStatement?.let { preferences[softwareStatementKey] = it }
            state.nonProductionEnvironment?.let {
                preferences[nonProductionEnvironmentKey] = it
            }
            state.clientId?.let { preferences[clientIdKey] = it }
            state.clientSecret?.let { preferences[clientSecretKey] = it }
            state.accessToken?.let { preferences[accessTokenKey] = it }
            state.currentMvpdId?.let { preferences[currentMvpdIdKey] = it }
            state.deviceId?.let { preferences[deviceIdKey] = it }
        }
    }

    /**
     * Writes empty strings rather than removing keys, so readers see empty strings, not null; only
     * this store is touched.
     */
    override suspend fun clear() {
        dataStore.edit { preferences ->
            preferences[accessTokenKey] = ""
            preferences[currentMvpdIdKey] = ""
        }
    }

    /**
     * Copies each fallback value only into keys that hold no value, so existing local values
     * always win.
     */
    private suspend fun updateDataStoreFromFallback() {
        // Returns without writing when there is no fallback store; otherwise it suspends until the
        // fallback's first emission.
        val fallbackState = fallbackStore?.mvpdState?.first() ?: return

        dataStore.edit { preferences ->
            preferences.putIfAbsent(requestorIdKey) { fallbackState.requestorId }
            preferences.putIfAbsent(softwareStatementKey) { fallbackState.softwareStatement }
            preferences.putIfAbsent(nonProductionEnvironmentKey) { fallbackState.nonProductionEnvironment }
            preferences.putIfAbsent(clientIdKey) { fallbackState.clientId }
            preferences.putIfAbsent(clientSecretKey) { fallbackState.clientSecret }
            preferences.putIfAbsent(accessTokenKey) { fallbackState.accessToken }
            preferences.putIfAbsent(currentMvpdIdKey) { fallbackState.currentMvpdId }
            preferences.putIfAbsent(deviceIdKey) { fallbackState.deviceId }
        }
    }

}

/**
 * Calls fallback only when the key is unset, and a null result writes nothing, so the key stays
 * absent.
 */
private fun <T> MutablePreferences.putIfAbsent(key: Preferences.Key<T>, fallback: () -> T?) {
    val current: T? = this[key]
    if (current == null) {
        val newValue = fallback()
        if (newValue != null) {
            this[key] = newValue
        }
    }
}
