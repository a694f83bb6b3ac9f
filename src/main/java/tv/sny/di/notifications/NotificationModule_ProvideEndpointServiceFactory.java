/*
 * Creates an EndpointService from a Context, an AppInfo and a NotificationSettingsDataStore by
 * handing all three to NotificationModule.INSTANCE. The three providers are captured at
 * construction and resolved together on each get(), so the service receives whatever instances
 * those providers yield at that moment. create() and the public constructor build the factory in
 * the same way.
 */
package tv.sny.di.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;
import tv.sny.data.notification.services.EndpointService;
import tv.sny.data.notificationsettings.NotificationSettingsDataStore;

public final class NotificationModule_ProvideEndpointServiceFactory implements Factory<EndpointService> {
  private final Provider<Context> contextProvider;

  /**
   * Held as a provider, so the AppInfo is fetched only when a service is requested.
   */
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider;

  public NotificationModule_ProvideEndpointServiceFactory(Provider<Context> contextProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.notificationSettingsDataStoreProvider = notificationSettingsDataStoreProvider;
  }

  @Override
  public EndpointService get() {
    // Providers are called left to right, context, then app info, then settings store, and an
    // exception from one means the later ones are never asked.
    return provideEndpointService(contextProvider.get(), appInfoProvider.get(), notificationSettingsDataStoreProvider.get());
  }

  public static NotificationModule_ProvideEndpointServiceFactory create(
      Provider<Context> contextProvider, Provider<AppInfo> appInfoProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider) {
    return new NotificationModule_ProvideEndpointServiceFactory(contextProvider, appInfoProvider, notificationSettingsDataStoreProvider);
  }

  public static EndpointService provideEndpointService(Context context, AppInfo appInfo,
      NotificationSettingsDataStore notificationSettingsDataStore) {
    // A null return from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideEndpointService(context, appInfo, notificationSettingsDataStore));
  }
}
