/*
 * Produces LoadNotificationSettingsUseCase instances for Dagger by wiring a DispatcherProvider and
 * a NotificationSettingsDataStore into
 * NotificationSettingsModule.INSTANCE.provideLoadNotificationsSettingsUseCase. create wraps the
 * two providers. get resolves them on each call and hands the values to the static provide method,
 * which applies the null check on both routes.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.notificationsettings.NotificationSettingsDataStore;
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase;

public final class NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory implements Factory<LoadNotificationSettingsUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Held as a provider, so the data store is looked up only when a use case is requested.
   */
  private final Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider;

  public NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationSettingsDataStoreProvider = notificationSettingsDataStoreProvider;
  }

  @Override
  public LoadNotificationSettingsUseCase get() {
    // Nothing is cached: each call resolves both providers again and asks the module once more.
    return provideLoadNotificationsSettingsUseCase(dispatcherProvider.get(), notificationSettingsDataStoreProvider.get());
  }

  public static NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider) {
    // create only stores the providers and resolves none of them.
    return new NotificationSettingsModule_ProvideLoadNotificationsSettingsUseCaseFactory(dispatcherProvider, notificationSettingsDataStoreProvider);
  }

  public static LoadNotificationSettingsUseCase provideLoadNotificationsSettingsUseCase(
      DispatcherProvider dispatcherProvider,
      NotificationSettingsDataStore notificationSettingsDataStore) {
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // use case.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideLoadNotificationsSettingsUseCase(dispatcherProvider, notificationSettingsDataStore));
  }
}
