/*
 * Declares how callers obtain app configuration: as a coroutine Flow of Config values, each
 * wrapped in DataResource.
 */
package tv.sny.domain.config.repository

import kotlinx.coroutines.flow.Flow
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.config.model.Config

interface ConfigRepository {
    /**
     * Callers that omit the argument pass a RefreshResource constructed with false.
     */
    fun getConfig(refresh: RefreshResource = RefreshResource(false)): Flow<DataResource<Config>>
}
