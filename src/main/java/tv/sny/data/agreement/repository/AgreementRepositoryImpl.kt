/*
 * Serves agreement pages keyed by URL through a Store that fetches from the network and persists
 * to the database. The fetcher downloads the page from the URL. The writer upserts it as an entity
 * keyed by the URL string. The reader streams that entity back as a domain model, so callers
 * observe the database. getAgreement requests cached data and converts Store responses into
 * DataResource values.
 */
package tv.sny.data.agreement.repository

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.agreement.AgreementService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.common.mapLatestToDataResult
import tv.sny.data.db.daos.AgreementDao
import tv.sny.domain.agreement.model.Agreement
import tv.sny.domain.agreement.repository.AgreementRepository
import tv.sny.domain.common.models.Url

class AgreementRepositoryImpl(
    storeScope: CoroutineScope,
    private val agreementDao: AgreementDao,
    private val agreementService: AgreementService
) : AgreementRepository {

    private val store: Store<Url, Agreement> = StoreBuilder.from(
        Fetcher.ofResult { url: Url ->
            agreementService
                .fetchAgreement(URL(url.value))
                .let {
                    when (it) {
                        is ApiResult.Success -> FetcherResult.Data(it.data)
                        is ApiResult.Failed -> FetcherResult.Error.Message("")
                        ApiResult.UnknownFailure -> FetcherResult.Error.Message("")
                    }
                }
        },
        SourceOfTruth.of(
            reader = { url ->
                agreementDao.load(url.value).map { it?.toAgreement() }
            },
            writer = { url, response -> agreementDao.upsert(response.toAgreementEntity(url.value)) }
        )
    ).scope(storeScope).build()

    override fun getAgreement(url: Url, refresh: RefreshResource): Flow<DataResource<Agreement>> {
        // When the refresh flag is set, the Store fetches from the network even if cached data
        // already exists.
        return store.stream(
            StoreRequest.cached(url, refresh = refresh.value)
        ).mapLatestToDataResult()
    }
}
