/*
 * Declares schedule item storage with Flow reads and suspend writes.
 */
package tv.sny.data.db.daos

import kotlinx.coroutines.flow.Flow
import tv.sny.data.db.entities.ScheduleItemEntity

interface ScheduleDao {

    fun loadAll(): Flow<List<ScheduleItemEntity>>

    /**
     * Overload of loadAll that narrows the results by a type and a filter string.
     */
    fun loadAll(type: String, filter: String): Flow<List<ScheduleItemEntity>>

    fun load(id: String): Flow<ScheduleItemEntity?>

    suspend fun upsert(schedule: ScheduleItemEntity)

    suspend fun delete(id: String)

    suspend fun deleteAll()
}
