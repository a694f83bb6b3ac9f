/*
 * Fills the tokenDataSource and notificationManager fields of an existing SnyMessagingService:
 * injectMembers fetches one value from each held provider and writes it through the static
 * injector methods, which can also be called on their own.
 */
package tv.sny.pushnotifications;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.sny.data.notification.local.TokenDataSource;

public final class SnyMessagingService_MembersInjector implements MembersInjector<SnyMessagingService> {
  private final Provider<TokenDataSource> tokenDataSourceProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public SnyMessagingService_MembersInjector(Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.tokenDataSourceProvider = tokenDataSourceProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<SnyMessagingService> create(
      Provider<TokenDataSource> tokenDataSourceProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new SnyMessagingService_MembersInjector(tokenDataSourceProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(SnyMessagingService instance) {
    // The token data source is fetched and assigned before the notification manager; the fields
    // are set directly, so the service must not declare them private.
    injectTokenDataSource(instance, tokenDataSourceProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectTokenDataSource(SnyMessagingService instance,
      TokenDataSource tokenDataSource) {
    // No null check is made here; whatever the provider returned is stored as is.
    instance.tokenDataSource = tokenDataSource;
  }

  public static void injectNotificationManager(SnyMessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
