/*
 * Supplies UnsubscriptionTopicUseCase to Dagger, built by
 * NotificationSettingsModule.INSTANCE.provideUnsubscriptionTopicUseCase from a DispatcherProvider,
 * a NotificationSettingsDataStore and a NotificationClient. get resolves the three stored
 * providers on every call and forwards the values to the static provide method. That method can
 * also be called on its own with ready values, and it rejects a null result on both routes.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.data.notification.NotificationClient;
import tv.sny.data.notificationsettings.NotificationSettingsDataStore;
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase;

public final class NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory implements Factory<UnsubscriptionTopicUseCase> {
  /**
   * Each field stays a provider until get asks it for a value.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider;

  private final Provider<NotificationClient> notificationClientProvider;

  public NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider,
      Provider<NotificationClient> notificationClientProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationSettingsDataStoreProvider = notificationSettingsDataStoreProvider;
    this.notificationClientProvider = notificationClientProvider;
  }

  @Override
  public UnsubscriptionTopicUseCase get() {
    // The arguments go in the order dispatcher, data store, client, which matches the module
    // method; nothing is cached between calls.
    return provideUnsubscriptionTopicUseCase(dispatcherProvider.get(), notificationSettingsDataStoreProvider.get(), notificationClientProvider.get());
  }

  public static NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NotificationSettingsDataStore> notificationSettingsDataStoreProvider,
      Provider<NotificationClient> notificationClientProvider) {
    // create just passes the providers to the constructor, so no dependency is resolved yet.
    return new NotificationSettingsModule_ProvideUnsubscriptionTopicUseCaseFactory(dispatcherProvider, notificationSettingsDataStoreProvider, notificationClientProvider);
  }

  public static UnsubscriptionTopicUseCase provideUnsubscriptionTopicUseCase(
      DispatcherProvider dispatcherProvider,
      NotificationSettingsDataStore notificationSettingsDataStore,
      NotificationClient notificationClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NotificationSettingsModule.INSTANCE.provideUnsubscriptionTopicUseCase(dispatcherProvider, notificationSettingsDataStore, notificationClient));
  }
}
