/*
 * Dagger bindings that build the config and FwMvpd repositories as singletons from an injected
 * coroutine scope, services and named strings. The string keys declared here must match the @Named
 * qualifiers on the bindings that supply those values.
 */
package tv.sny.data.config.di

import dagger.Module
import dagger.Provides
import java.net.URL
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import tv.sny.data.api.services.config.ConfigService
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import tv.sny.data.config.lifecycle.ApplicationLifecycleObserver
import tv.sny.data.config.repository.ConfigRepositoryImpl
import tv.sny.data.config.repository.FwMvpdRepositoryImpl
import tv.sny.data.local.config.LocalConfigService
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.config.repository.FwMvpdRepository

@Module
object DataModule {

    const val CONFIG_URL = "config_url"
    const val ADB_SS = "adbss"
    const val ADB_NON_PROD_ENV = "nonProductionEnvironment"

    /**
     * URL(configUrl) is parsed when this singleton is first created, so a malformed string throws
     * MalformedURLException there; a null nonProductionEnvironment is passed through unchanged.
     */
    @Provides
    @Singleton
    fun providesConfigRepository(
        storeScope: CoroutineScope,
        @Named(CONFIG_URL) configUrl: String,
        @Named(ADB_SS) adbss: String,
        @Named(ADB_NON_PROD_ENV) nonProductionEnvironment: String?,
        localConfigService: LocalConfigService,
        configService: ConfigService,
        applicationLifecycleObserver: ApplicationLifecycleObserver,
    ): ConfigRepository =
        ConfigRepositoryImpl(
            storeScope,
            URL(configUrl),
            adbss,
            nonProductionEnvironment,
            localConfigService,
            configService,
            applicationLifecycleObserver
        )

    /**
     * Receives the same CoroutineScope binding as the config repository.
     */
    @Provides
    @Singleton
    fun providesFwMvpdRepository(
        storeScope: CoroutineScope,
        service: FwMvpdService,
    ): FwMvpdRepository =
        FwMvpdRepositoryImpl(storeScope, service)
}
