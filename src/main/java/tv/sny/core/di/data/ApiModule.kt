/*
 * Creates SnyApi over the injected HttpClient and exposes each of its services as its own binding,
 * plus three named strings read from AppInfo. The SnyApi binding is unscoped, so each service
 * provider below receives a SnyApi created for that request from the injected HttpClient.
 * Consumers can therefore depend on a single service or a single string instead of the whole API
 * or AppInfo. The named strings must be injected using exactly the same name given in their Named
 * annotation.
 */
package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Named
import tv.sny.core.info.AppInfo
import tv.sny.data.api.SnyApi
import tv.sny.data.api.services.agreement.AgreementService
import tv.sny.data.api.services.config.ConfigService
import tv.sny.data.api.services.fwmvpd.FwMvpdService
import tv.sny.data.api.services.playlist.PlaylistService
import tv.sny.data.api.services.schedule.ScheduleService
import tv.sny.data.api.services.stream.StreamService

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    fun providesSnyApi(httpClient: HttpClient): SnyApi = SnyApi.create(httpClient)

    /**
     * Each service binding simply reads a property of the SnyApi passed in, so it is only as
     * long-lived as that SnyApi instance.
     */
    @Provides
    fun providesConfigService(api: SnyApi): ConfigService = api.configService

    @Provides
    fun providesFwMvpdService(api: SnyApi): FwMvpdService = api.fwMvpdService

    @Provides
    fun providesAgreementService(api: SnyApi): AgreementService = api.agreementService

    @Provides
    fun providesScheduleService(api: SnyApi): ScheduleService = api.scheduleService

    @Provides
    fun providesPlaylistService(api: SnyApi): PlaylistService = api.playlistService

    @Provides
    fun providesStreamService(api: SnyApi): StreamService = api.streamService

    /**
     * Named strings let consumers inject a single AppInfo field without depending on AppInfo
     * itself.
     */
    @Provides
    @Named("config_url")
    fun providesConfigUrl(appInfo: AppInfo): String {
        return appInfo.configUrl
    }

    @Provides
    @Named("adbss")
    fun providesAdbSs(appInfo: AppInfo): String {
        return appInfo.adbss
    }

    @Provides
    @Named("nonProductionEnvironment")
    fun providesNonProductionEnvironment(appInfo: AppInfo): String {
        return appInfo.nonProductionEnvironment
    }
}
