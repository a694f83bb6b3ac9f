/*
 * Exposes the stored ConfigPref as a flow and replaces it through DataStore.
 */
package tv.sny.data.local.config.datastore

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import tv.sny.data.local.config.ConfigPref
import tv.sny.data.local.config.LocalConfigService

class DataStoreLocalConfigService(private val dataStore: DataStore<ConfigPref>) :
	LocalConfigService {
	companion object {
		const val FILE_NAME = "datastore/config.pb"
	}
	
	
	override fun loadConfig(): Flow<ConfigPref> {
		return dataStore.data
	}
	
	override suspend fun insertConfig(config: ConfigPref) {
		// The update ignores the current value, so the whole stored config is overwritten rather
		// than merged.
		dataStore.updateData { config }
	}
}
