/*
 * Declares reading ConfigPref as a Flow and saving it with a suspend call, plus a factory that
 * builds the DataStore implementation.
 */
package tv.sny.data.local.config

import androidx.datastore.core.DataStoreFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tv.sny.data.local.config.datastore.ConfigPrefSerializer
import tv.sny.data.local.config.datastore.DataStoreLocalConfigService

interface LocalConfigService {


  companion object Factory {
    fun create(
      fileDir: File,
      coroutineScope: CoroutineScope
    ): LocalConfigService {
      // Opens a DataStore on fileDir/datastore/config.pb with ConfigPrefSerializer in the given
      // scope. DataStore allows one active instance per file per process.
      return ConfigPrefSerializer.run {
        val dataStore = DataStoreFactory.create(
            serializer = this,
            scope = coroutineScope
        ) {
          File(fileDir, "datastore/config.pb")
        }
        DataStoreLocalConfigService(dataStore)
      }
    }
  }

  fun loadConfig(): Flow<ConfigPref>

  suspend fun insertConfig(config: ConfigPref)
}
