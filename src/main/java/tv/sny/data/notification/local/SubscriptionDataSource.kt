/*
 * String key-value storage whose reads are per-key Flows of nullable strings.
 */
package tv.sny.data.notification.local

import kotlinx.coroutines.flow.Flow

interface SubscriptionDataSource {
    suspend fun save(key: String, value: String)
    fun retrieve(key: String): Flow<String?>
}
