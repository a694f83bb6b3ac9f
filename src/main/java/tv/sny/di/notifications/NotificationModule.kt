/*
 * Wires push notification support into the Dagger graph: an SNS-backed endpoint service and
 * notification client, token and endpoint data sources, a token fetcher and a startup step. When
 * the startup step runs, it creates notification channels at once, then in the injected coroutine
 * scope fetches the token, registers the client and checks the first-boot config, in that order.
 * The token and endpoint data sources are singletons, so each newly built client and fetcher works
 * over the same stored data.
 */
package tv.sny.di.notifications

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.IntoSet
import dispatch.core.DispatcherProvider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable
import tv.sny.data.notification.NotificationClient
import tv.sny.data.notification.local.EndpointDataSource
import tv.sny.data.notification.local.TokenDataSource
import tv.sny.data.notification.services.EndpointService
import tv.sny.data.notification.sns.EndpointDataSourceImpl
import tv.sny.data.notification.sns.SnsEndpointService
import tv.sny.data.notification.sns.SnsEndpointServiceConfig
import tv.sny.data.notification.sns.SnsNotificationClient
import tv.sny.data.notification.sns.TokenDataSourceImpl
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase
import tv.sny.keys.Keys
import tv.sny.notifications.SnyNotificationManager
import tv.sny.pushnotifications.NotificationManager
import tv.sny.pushnotifications.TokenFetcher

@Module
object NotificationModule {

    /**
     * Unscoped, so each injection builds a new SnyNotificationManager.
     */
    @Provides
    fun providesNotificationBuilder(@ApplicationContext context: Context) : NotificationManager = SnyNotificationManager(context)

    /**
     * Goes into the same Set<Initializable> as the ads setup step; its parameters are resolved
     * when the set is built, not when the block runs.
     */
    @Provides
    @IntoSet
    fun provideEndpointServiceInitializer(
        coroutineScope: CoroutineScope,
        getNotificationsEndpointUseCase: GetNotificationsEndpointUseCase,
        notificationClient: NotificationClient,
        tokenFetcher: TokenFetcher,
    ): Initializable =
        Initializable {
            // Runs on the calling thread before launch, so the channels exist before any
            // registration work starts.
            notificationClient.createNotificationChannels()
            // Fetch, register and the first-boot check run one after another in this one
            // coroutine; launch returns at once, so the initializer does not wait for them.
            coroutineScope.launch {
                tokenFetcher.fetch()
                notificationClient.register()
                notificationClient.checkFirstBootConfig(getNotificationsEndpointUseCase)
            }
        }

    /**
     * Singleton so the notification client and the token fetcher share one token store.
     */
    @Provides
    @Singleton
    fun provideTokenDataSource(@ApplicationContext context: Context): TokenDataSource =
        TokenDataSourceImpl(context = context)

    @Provides
    @Singleton
    fun provideEndpointDataSource(@ApplicationContext context: Context): EndpointDataSource =
        EndpointDataSourceImpl(context = context)

    /**
     * Unscoped, so each injection builds a new service. appInfo.isRelease chooses the release or
     * non-release pool id and ARNs.
     */
    @Provides
    fun provideEndpointService(
        @ApplicationContext context: Context,
        appInfo: AppInfo,
        notificationSettingsDataStore: NotificationSettingsDataStore
    ): EndpointService = SnsEndpointService(
        context,
        Keys.cognitoIdentityPoolId(appInfo.isRelease),
        notificationSettingsDataStore,
        SnsEndpointServiceConfig(
            liveGamesArn = Keys.liveGamesArn(appInfo.isRelease),
            upcomingGamesArn = Keys.upcomingGamesArn(appInfo.isRelease),
            appArn = Keys.appArn(appInfo.isRelease),
        )
    )

    /**
     * Unscoped: each injection builds a new client, and with it a new EndpointService from the
     * provider above.
     */
    @Provides
    fun provideNotificationClient(
        @ApplicationContext context: Context,
        notificationSettingsDataStore: NotificationSettingsDataStore,
        tokenDataSource: TokenDataSource,
        endpointDataSource: EndpointDataSource,
        endpointService: EndpointService,
    ): NotificationClient = SnsNotificationClient(
        context = context,
        notificationSettingsDataStore = notificationSettingsDataStore,
        tokenDataSource = tokenDataSource,
        endpointDataSource = endpointDataSource,
        endpointService = endpointService,
    )

    /**
     * The fetcher receives the shared scope and the io dispatcher taken from DispatcherProvider.
     */
    @Provides
    fun provideTokenFetcher(
        scope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        tokenDataSource: TokenDataSource,
    ): TokenFetcher = TokenFetcher(
        scope = scope,
        ioDispatcher = dispatcherProvider.io,
        tokenDataSource = tokenDataSource
    )
}
