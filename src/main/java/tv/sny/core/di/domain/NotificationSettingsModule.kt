/*
 * Wires the notification settings use cases from three shared dependencies: the dispatcher
 * provider, NotificationSettingsDataStore and NotificationClient. The subscription, unsubscription
 * and unsubscribe-all use cases take both the store and the client. The load use case takes only
 * the store, and the two status use cases take only the client. None are scoped, so each injection
 * builds a new instance.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.data.notification.NotificationClient
import tv.sny.data.notificationsettings.NotificationSettingsDataStore
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubscribeAllTopicsUseCase
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase

@Module
object NotificationSettingsModule {

    /**
     * The client is passed under the constructor's snsNotificationClient parameter name, which
     * differs from this method's parameter name.
     */
    @Provides
    fun provideSubscriptionTopicUseCase(
        dispatcherProvider: DispatcherProvider,
        notificationSettingsDataStore: NotificationSettingsDataStore,
        notificationClient: NotificationClient
    ): SubscriptionTopicUseCase =
        SubscriptionTopicUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationSettingsDataStore = notificationSettingsDataStore,
            snsNotificationClient = notificationClient
        )

    /**
     * Takes the same three dependencies as SubscriptionTopicUseCase and again passes the client as
     * snsNotificationClient.
     */
    @Provides
    fun provideUnsubscriptionTopicUseCase(
        dispatcherProvider: DispatcherProvider,
        notificationSettingsDataStore: NotificationSettingsDataStore,
        notificationClient: NotificationClient
    ): UnsubscriptionTopicUseCase =
        UnsubscriptionTopicUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationSettingsDataStore = notificationSettingsDataStore,
            snsNotificationClient = notificationClient
        )

    /**
     * Needs no NotificationClient. Its only dependencies are the dispatcher provider and the
     * settings data store.
     */
    @Provides
    fun provideLoadNotificationsSettingsUseCase(
        dispatcherProvider: DispatcherProvider,
        notificationSettingsDataStore: NotificationSettingsDataStore,
    ): LoadNotificationSettingsUseCase =
        LoadNotificationSettingsUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationSettingsDataStore = notificationSettingsDataStore
        )

    /**
     * Depends only on the dispatcher provider and NotificationClient, not on the settings data
     * store.
     */
    @Provides
    fun provideNotificationSettingsStatusUseCase(
        dispatcherProvider: DispatcherProvider,
        notificationClient: NotificationClient,
    ): NotificationSettingsStatusUseCase =
        NotificationSettingsStatusUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationClient = notificationClient
        )

    /**
     * The method name ends in Result, but it returns CheckNotificationChannelStatusUseCase. Dagger
     * keys on the return type, so the name has no effect on injection.
     */
    @Provides
    fun provideCheckNotificationChannelStatusResult(
        dispatcherProvider: DispatcherProvider,
        notificationClient: NotificationClient,
    ): CheckNotificationChannelStatusUseCase =
        CheckNotificationChannelStatusUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationClient = notificationClient
        )

    /**
     * Uses the same dependency set as the subscription providers, with the client passed as
     * snsNotificationClient.
     */
    @Provides
    fun provideUnsubscribeAllTopicsUseCase(
        dispatcherProvider: DispatcherProvider,
        notificationSettingsDataStore: NotificationSettingsDataStore,
        notificationClient: NotificationClient
    ): UnsubscribeAllTopicsUseCase =
        UnsubscribeAllTopicsUseCase(
            dispatcherProvider = dispatcherProvider,
            notificationSettingsDataStore = notificationSettingsDataStore,
            snsNotificationClient = notificationClient
        )
}
