/*
 * Implements ScheduleDao on top of the generated ScheduleQueries. Writes and deletes are suspend
 * functions that switch to the injected IO dispatcher. Reads return SQLDelight query flows that
 * emit again whenever the queried table changes, and flowOn moves their query execution and row
 * mapping onto that same dispatcher.
 */
package tv.sny.data.db.sqldelight.daos

import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOneOrNull
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.data.db.entities.ScheduleItemEntity
import tv.sny.data.db.entities.ScheduleQueries

class ScheduleDaoImpl(
    private val scheduleQueries: ScheduleQueries,
    private val ioDispatcher: CoroutineDispatcher
) : ScheduleDao {

    /**
     * Copies each entity field into a named upsert parameter. Because the arguments are named, the
     * order of the generated parameters does not matter, but a new column must still be added
     * here.
     */
    override suspend fun upsert(schedule: ScheduleItemEntity) = withContext(ioDispatcher) {
        scheduleQueries.upsert(
            startTime = schedule.startTime,
            endTime = schedule.endTime,
            title = schedule.title,
            subTitle = schedule.subTitle,
            description = schedule.description,
            live = schedule.live,
            notifications = schedule.notifications,
            mobileImage = schedule.mobileImage,
            tvHdImage = schedule.tvHdImage,
            tvFhdImage = schedule.tvFhdImage,
            id = schedule.id,
            type = schedule.type
        )
    }

    /**
     * Emits null instead of failing when no row has this id, and emits again after each change to
     * the table.
     */
    override fun load(id: String): Flow<ScheduleItemEntity?> =
        scheduleQueries.selectById(id)
            .asFlow()
            .mapToOneOrNull()
            .flowOn(ioDispatcher)

    override fun loadAll(): Flow<List<ScheduleItemEntity>> =
        scheduleQueries.selectAll()
            .asFlow()
            .mapToList()
            .flowOn(ioDispatcher)

    /**
     * Wraps the filter in percent signs, which SQL LIKE treats as wildcards, so "news" is sent as
     * "%news%". The type is passed unchanged.
     */
    override fun loadAll(type: String, filter: String): Flow<List<ScheduleItemEntity>> =
        scheduleQueries.selectAllFilter(
            type = type,
            filter = "%$filter%"
        )
            .asFlow()
            .mapToList()
            .flowOn(ioDispatcher)

    override suspend fun delete(id: String) = withContext(ioDispatcher) {
        scheduleQueries.deleteById(id)
    }

    override suspend fun deleteAll() = withContext(ioDispatcher) {
        scheduleQueries.deleteAll()
    }
}
