/*
 * Declares a source of FwMvpdHash lists loaded from a given URL and emitted as a DataResource
 * stream, with refresh off by default.
 */
package tv.sny.domain.config.repository

import kotlinx.coroutines.flow.Flow

import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.domain.common.models.Url
import tv.sny.domain.config.model.FwMvpdHash

interface FwMvpdRepository {
    fun getData(url: Url, refresh: RefreshResource = RefreshResource(false)): Flow<DataResource<List<FwMvpdHash>>>
}
