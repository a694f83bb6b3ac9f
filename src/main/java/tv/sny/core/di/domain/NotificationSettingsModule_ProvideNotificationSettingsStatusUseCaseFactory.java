/*
 * Creates NotificationSettingsStatusUseCase objects for Dagger from a DispatcherProvider and a
 * NotificationClient by calling
 * NotificationSettingsModule.INSTANCE.provideNotificationSettingsStatusUseCase. It takes the same
 * two inputs as the channel-status factory but calls a different module method, so the two
 * bindings stay separate.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.notification.NotificationClient;
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase;

public final class NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory implements Factory<NotificationSettingsStatusUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The client is fetched from this provider on each get call, not when the factory is built.
   */
  private final Provider<NotificationClient> notificationClientProvider;

  public NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationClient> notificationClientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationClientProvider = notificationClientProvider;
  }

  @Override
  public NotificationSettingsStatusUseCase get() {
    // Both providers are resolved in argument order before the static method runs, and the result
    // is not kept.
    return provideNotificationSettingsStatusUseCase(dispatcherProvider.get(), notificationClientProvider.get());
  }

  public static NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationClient> notificationClientProvider) {
    return new NotificationSettingsModule_ProvideNotificationSettingsStatusUseCaseFactory(dispatcherProvider, notificationClientProvider);
  }

  public static NotificationSettingsStatusUseCase provideNotificationSettingsStatusUseCase(
      DispatcherProvider dispatcherProvider, NotificationClient notificationClient) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideNotificationSettingsStatusUseCase(dispatcherProvider, notificationClient));
  }
}
