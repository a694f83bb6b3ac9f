/*
 * Serves schedule lists through a Store4 store that fetches from ScheduleService, writes the
 * response into ScheduleDao and streams the rows back from the database. getSchedule builds a key
 * and makes a fresh request for the secondary type or a cached request for the primary type. It
 * then maps the store's responses into DataResource values. The writer keeps the database in step
 * with each response and sets per-type fetched flags. The reader checks those flags to decide
 * whether an empty table means "nothing cached yet" or a real empty list.
 */
package tv.sny.data.schedule.repository

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.schedule.ScheduleService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.common.mapLatestToDataResult
import tv.sny.data.db.daos.ScheduleDao
import tv.sny.domain.common.models.Url
import tv.sny.domain.schedule.model.ScheduleItem
import tv.sny.domain.schedule.repository.ScheduleRepository
import tv.sny.domain.schedule.usecases.ScheduleType

internal class ScheduleRepositoryImpl(
    storeScope: CoroutineScope,
    private val scheduleDao: ScheduleDao,
    private val scheduleService: ScheduleService,
) : ScheduleRepository {

    /**
     * Store caches and deduplicates by key equality, so each url, type and filter combination is a
     * separate entry.
     */
    private data class ScheduleKey(
        val url: Url,
        val type: ScheduleType,
        val filter: String
    )

    /**
     * These flags live only in memory: they start false for each new instance, are set by the
     * writer and are read by the reader.
     */
    private var isPrimaryScheduleFetched = false
    private var isSecondaryScheduleFetched = false

    /**
     * The fetcher passes a cache max age chosen by schedule type, and any failed result becomes a
     * Store error instead of data.
     */
    private val store = StoreBuilder.from(
        fetcher = Fetcher.ofResult { scheduleKey: ScheduleKey ->
            when (
                val result = scheduleService.fetchSchedule(
                    url = URL(scheduleKey.url.value),
                    cacheMaxAge = getCacheMaxAge(scheduleKey.type)
                )
            ) {
                is ApiResult.Success -> FetcherResult.Data(result.data)
                is ApiResult.Failed -> FetcherResult.Error.Message("")
                is ApiResult.UnknownFailure -> FetcherResult.Error.Message("")
            }

        },
        sourceOfTruth = SourceOfTruth.of(
            reader = { scheduleKey: ScheduleKey ->
                scheduleDao.loadAll(scheduleKey.type.name, scheduleKey.filter)
                    .mapLatest {
                        // The filter narrows the rows that are read, while the writer's sync below
                        // works over all rows of the type.
                        when (scheduleKey.type) {
                            // Returning null tells Store there is no cached value, which triggers
                            // a fetch. Once a primary fetch has been written, an empty table is
                            // emitted as an empty list instead.
                            ScheduleType.PRIMARY -> if (it.isEmpty() && !isPrimaryScheduleFetched) null else it.toScheduleItems()
                            // Rows left from an earlier instance are hidden until this instance
                            // has written a non-empty secondary response.
                            ScheduleType.SECONDARY -> if (it.isEmpty() || !isSecondaryScheduleFetched) {
                                emptyList()
                            } else {
                                it.toScheduleItems()
                            }
                        }
                    }
            },
            writer = { scheduleKey, response ->
                // Rows of this type that the response no longer lists are deleted, so removed
                // items stop showing.
                val responseIds = response.map { it.id }
                scheduleDao.loadAll(scheduleKey.type.name, "").first()
                    .filter { it.id !in responseIds }
                    .forEach { scheduleDao.delete(it.id) }
                response.forEach { scheduleItemDto ->
                    scheduleDao.upsert(scheduleItemDto.toScheduleEntity(scheduleKey.type))
                }
                when (scheduleKey.type) {
                    // Set even for an empty response, so later empty reads show an empty schedule
                    // rather than null.
                    ScheduleType.PRIMARY -> isPrimaryScheduleFetched = true
                    // An empty response leaves no rows of this type, and the flag stays false.
                    ScheduleType.SECONDARY -> isSecondaryScheduleFetched = response.isNotEmpty()
                }
            }
        )
    ).scope(storeScope).build()

    /**
     * Emissions follow the database flow, so later writes for the same key reach existing
     * collectors.
     */
    override fun getSchedule(
        url: Url,
        type: ScheduleType,
        filter: String,
        refresh: RefreshResource
    ): Flow<DataResource<List<ScheduleItem>>> = store.stream(
        // The secondary schedule always bypasses the cache
        if (type == ScheduleType.SECONDARY) {
            StoreRequest.fresh(ScheduleKey(url, type, filter))
        } else {
            // When refresh.value is true, Store also fetches from the network after serving the
            // cached rows.
            StoreRequest.cached(ScheduleKey(url, type, filter), refresh.value)
        }
    ).mapLatestToDataResult()

    /**
     * Both values are in seconds: 1800 for primary and 60 for secondary.
     */
    private fun getCacheMaxAge(type: ScheduleType) = when (type) {
        ScheduleType.PRIMARY -> SCHEDULE_MAX_AGE
        ScheduleType.SECONDARY -> SECONDARY_SCHEDULE_MAX_AGE
    }
}
