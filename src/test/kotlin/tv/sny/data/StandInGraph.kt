package tv.sny.data

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import tv.sny.core.di.DispatchersModule
import tv.sny.core.di.data.ApiModule
import tv.sny.core.di.data.HttpClientModule
import tv.sny.core.di.data.InterceptorsModule
import tv.sny.core.di.data.JsonModule
import tv.sny.core.lifecycle.SnyApplicationLifecycleObserver
import tv.sny.data.config.di.DataModule
import tv.sny.data.local.config.LocalConfigService
import tv.sny.domain.common.usecases.UseCaseFlowResult

/** The app's data graph as its Hilt modules build it, against the API stand-in. */
class StandInGraph(filesDir: File, configUrl: String) {
    val dispatchers = DispatchersModule.provideDispatcherProvider()
    val scope = DispatchersModule.providesCoroutineScope(dispatchers)
    val api = ApiModule.providesSnyApi(
        HttpClientModule.providesHttpClient(InterceptorsModule.providesInterceptors(), JsonModule.providesJson())
    )
    /**
     * Config is fetched from configUrl and stored under filesDir. The string literal is the
     * software statement that ConfigAndStreamTest later reads back from the config.
     */
    val configRepository = DataModule.providesConfigRepository(
        scope, configUrl, "adbss-statement", null,
        LocalConfigService.create(filesDir, scope), api.configService, SnyApplicationLifecycleObserver()
    )
}

/** The first answer of a use case that is not Loading. */
fun <T, E> Flow<UseCaseFlowResult<T, E>>.answer(): UseCaseFlowResult<T, E> =
    runBlocking { first { it !is UseCaseFlowResult.Loading } }
