/*
 * Builds a CheckNotificationChannelStatusUseCase for Dagger from a DispatcherProvider and a
 * NotificationClient, and leaves the construction itself to NotificationSettingsModule.INSTANCE.
 * get resolves both providers and forwards the values to the static provide method. That method
 * can also be called directly with ready values.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.notification.NotificationClient;
import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase;

public final class NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory implements Factory<CheckNotificationChannelStatusUseCase> {
  /**
   * Both fields stay unresolved until get runs, so building the factory touches no dependency.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NotificationClient> notificationClientProvider;

  public NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationClient> notificationClientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationClientProvider = notificationClientProvider;
  }

  @Override
  public CheckNotificationChannelStatusUseCase get() {
    // The arguments follow the module method's order: the dispatcher first, then the notification
    // client.
    return provideCheckNotificationChannelStatusResult(dispatcherProvider.get(), notificationClientProvider.get());
  }

  public static NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationClient> notificationClientProvider) {
    return new NotificationSettingsModule_ProvideCheckNotificationChannelStatusResultFactory(dispatcherProvider, notificationClientProvider);
  }

  public static CheckNotificationChannelStatusUseCase provideCheckNotificationChannelStatusResult(
      DispatcherProvider dispatcherProvider, NotificationClient notificationClient) {
    // The module's result is checked for null here; a null return raises a NullPointerException
    // instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideCheckNotificationChannelStatusResult(dispatcherProvider, notificationClient));
  }
}
