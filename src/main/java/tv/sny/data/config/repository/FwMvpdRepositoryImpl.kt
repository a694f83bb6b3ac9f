/*
 * Fetches MVPD hash entries from a URL through a remote service and keeps them in memory behind a
 * Store, exposing them as a flow of data resources. The fetcher turns each service result into
 * Store data or a Store error. The writer replaces the held list and marks it as fetched. The
 * reader maps the held DTOs to domain hashes. getData asks the Store for cached data first and
 * passes the refresh flag through. Neither reader nor writer uses the URL key, so one list is held
 * whatever URL is requested.
 */
package tv.sny.data.config.repository

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.fwmvpd.FwMvpdHashDto
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.common.mapLatestToDataResult
import tv.sny.domain.common.models.Url
import tv.sny.domain.config.model.FwMvpdHash
import tv.sny.domain.config.repository.FwMvpdRepository

internal class FwMvpdRepositoryImpl(
    storeScope: CoroutineScope,
    private val service: FwMvpdService
) : FwMvpdRepository {

    /**
     * Set by the writer once fetched data has been stored, so the reader can tell
     * an empty fetched result apart from no data yet
     */
    var isDataFetched: Boolean = false

    /**
     * Holds the last list given to the writer. It starts empty, which, while isDataFetched is
     * still false, makes the reader report that nothing is cached yet.
     */
    private var values: List<FwMvpdHashDto> = listOf()
    /**
     * The Store is keyed by Url and runs its coroutines in storeScope. The fetcher yields DTO
     * lists, which pass through the source of truth and come back out as domain FwMvpdHash lists.
     */
    private val store = StoreBuilder.from(
        fetcher = Fetcher.ofResult { url: Url ->
            when (val result = service.fetchFwMvpd(URL(url.value))) {
                is ApiResult.Failed -> FetcherResult.Error.Message("")

                is ApiResult.Success -> FetcherResult.Data(result.data)
                // UnknownFailure carries no payload, so it is matched as an object. Both failure
                // branches end as Store errors, so the writer is not called and the held list
                // stays as it was.
                ApiResult.UnknownFailure -> FetcherResult.Error.Message("")
            }
        },

        sourceOfTruth = SourceOfTruth.of(
            reader = {
                flowOf(values)
                    .mapLatest { dtos ->
                        when {
                            // Example: before any write, values is empty and the flag is false, so
                            // null is emitted and the Store sees no cached data. After a fetch
                            // that returned zero entries, the flag is true, so an empty list is
                            // emitted as real data.
                            dtos.isEmpty() && !isDataFetched -> {
                                null
                            }

                            else -> dtos.map { FwMvpdHash(it.mvpdId, it.name, it.mvpdHash) }
                        }
                    }
            },
            writer = { url: Url, hashes: List<FwMvpdHashDto> ->
                values = hashes
                isDataFetched = true
            }
        )
    ).scope(storeScope).build()

    override fun getData(url: Url, refresh: RefreshResource): Flow<DataResource<List<FwMvpdHash>>> {
        // Cached data is served first; the fetcher also runs when a refresh is requested.
        return store.stream(StoreRequest.cached(url, refresh = refresh.value))
            .mapLatestToDataResult()
    }
}
