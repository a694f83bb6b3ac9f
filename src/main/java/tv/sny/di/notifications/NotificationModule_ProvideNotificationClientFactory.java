/*
 * Assembles a NotificationClient from five dependencies: a Context, the notification settings
 * store, the token and endpoint local data sources, and the EndpointService, all handed to
 * NotificationModule.INSTANCE. The EndpointService's own factory also takes a
 * NotificationSettingsDataStore, so the client and the service can share one store when that
 * provider is scoped. Every provider is stored unresolved and read only inside get().
 */
package tv.sny.di.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.notification.NotificationClient;
import tv.sny.data.notification.local.EndpointDataSource;
import tv.sny.data.notification.local.TokenDataSource;
import tv.sny.data.notification.services.EndpointService;
import tv.sny.data.notificationsettings.NotificationSettingsDataStore;

public final class NotificationModule_ProvideNotificationClientFactory implements Factory<NotificationClient> {
  private final Provider<Context> contextProvider;

  /**
   * The same store type is also a dependency of the EndpointService factory.
   */
  private final Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<EndpointDataSource> endpointDataSourceProvider;

  /**
   * The service is resolved through its provider, so when that provider is unscoped, building the
   * service, with its context, app info and settings store, happens during this get().
   */
  private final Provider<EndpointService> endpointServiceProvider;

  public NotificationModule_ProvideNotificationClientFactory(Provider<Context> contextProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<EndpointDataSource> endpointDataSourceProvider,
      Provider<EndpointService> endpointServiceProvider) {
    this.contextProvider = contextProvider;
    this.notificationSettingsDataStoreProvider = notificationSettingsDataStoreProvider;
    this.tokenDataSourceProvider = tokenDataSourceProvider;
    this.endpointDataSourceProvider = endpointDataSourceProvider;
    this.endpointServiceProvider = endpointServiceProvider;
  }

  @Override
  public NotificationClient get() {
    // Resolution order is context, settings store, token source, endpoint source, then service,
    // and an exception from any provider stops the rest so no client is built.
    return provideNotificationClient(contextProvider.get(), notificationSettingsDataStoreProvider.get(), tokenDataSourceProvider.get(), endpointDataSourceProvider.get(), endpointServiceProvider.get());
  }

  public static NotificationModule_ProvideNotificationClientFactory create(
      Provider<Context> contextProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider,
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<EndpointDataSource> endpointDataSourceProvider,
      Provider<EndpointService> endpointServiceProvider) {
    return new NotificationModule_ProvideNotificationClientFactory(contextProvider, notificationSettingsDataStoreProvider, tokenDataSourceProvider, endpointDataSourceProvider, endpointServiceProvider);
  }

  public static NotificationClient provideNotificationClient(Context context,
      NotificationSettingsDataStore notificationSettingsDataStore,
      TokenDataSource tokenDataSource, EndpointDataSource endpointDataSource,
      EndpointService endpointService) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideNotificationClient(context, notificationSettingsDataStore, tokenDataSource, endpointDataSource, endpointService));
  }
}
