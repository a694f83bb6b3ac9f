/*
 * Builds a Store4 cache that serves the app configuration from local preferences and refreshes it
 * from the remote config service. The fetcher turns the service's ApiResult into a FetcherResult.
 * The source of truth reads the stored ConfigPref as a Config and writes fetched DTOs back as
 * ConfigPref. getConfig streams the single entry keyed by configURL, with adbss and
 * nonProductionEnvironment injected into both conversions.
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
import kotlinx.coroutines.flow.mapLatest
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.config.ConfigService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.common.mapLatestToDataResult
import tv.sny.data.config.lifecycle.ApplicationLifecycleObserver
import tv.sny.data.local.config.ConfigPref
import tv.sny.data.local.config.LocalConfigService
import tv.sny.domain.config.model.Config
import tv.sny.domain.config.repository.ConfigRepository

internal class ConfigRepositoryImpl(
    storeScope: CoroutineScope,
    private val configURL: URL,
    val adbss: String,
    val nonProductionEnvironment: String?,
    private val localConfigService: LocalConfigService,
    private val remoteConfigService: ConfigService,
    private val applicationObserver: ApplicationLifecycleObserver,
) : ConfigRepository {

    /**
     * The store is built once per repository and launches its work in storeScope.
     */
    private val store = StoreBuilder
        .from(
            fetcher = Fetcher.ofResult { url: URL ->
                when (val response = remoteConfigService.fetchConfig(url)) {
                    is ApiResult.Success -> {
                        // A successful response hands the DTO to the store, which passes it to the
                        // writer below.
                        FetcherResult.Data(response.data)
                    }

                    is ApiResult.Failed,
                    is ApiResult.UnknownFailure -> {
                        // Both failure kinds become the same message error, so the kind of failure
                        // is not passed on.
                        FetcherResult.Error.Message("")
                    }
                }
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = {
                    // An empty (default) preference means nothing has been stored yet
                    localConfigService.loadConfig().mapLatest { configPref ->
                        configPref
                            .takeIf { it != ConfigPref() }
                            ?.toConfig(adbss = adbss, nonProductionEnvironment = nonProductionEnvironment)
                    }
                },
                writer = { _, dto ->
                    localConfigService.insertConfig(dto.toConfigPref(adbss, nonProductionEnvironment))
                }
            )
        ).scope(storeScope).build()

    override fun getConfig(refresh: RefreshResource): Flow<DataResource<Config>> {
        return store.stream(
            StoreRequest.cached(
                key = configURL,
                refresh = refresh.value || applicationObserver.checkFirstTimeOnForeground()
            )
        ).mapLatestToDataResult()
    }
}
