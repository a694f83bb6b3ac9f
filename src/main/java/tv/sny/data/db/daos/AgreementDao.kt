/*
 * Declares agreement storage: load emits the entity or null as a Flow, and writes suspend.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.AgreementEntity

interface AgreementDao {

    fun load(id: String): Flow<AgreementEntity?>

    suspend fun upsert(agreement: AgreementEntity)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
