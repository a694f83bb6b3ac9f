/*
 * Saves an EndpointId and exposes the stored value as a Flow of nullable EndpointId.
 */
package tv.sny.data.notification.local

import kotlinx.coroutines.flow.Flow

import tv.sny.data.notification.model.EndpointId

interface EndpointDataSource {
    suspend fun save(endpoint: EndpointId)
    fun retrieve(): Flow<EndpointId?>
}
