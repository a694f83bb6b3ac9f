/*
 * Builds NotificationSettingsViewModel from seven Providers: one dispatcher and six
 * notification-settings use cases. The constructor and create only store the Providers. Each get
 * call resolves all seven in field order and forwards them to newInstance, which invokes the view
 * model constructor in the same order. Because nothing is fetched before get runs, any Provider
 * failure appears there rather than when the factory is created.
 */
package tv.sny.feature.notificationsettings;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.notificationsettings.usecases.CheckNotificationChannelStatusUseCase;
import tv.sny.domain.notificationsettings.usecases.LoadNotificationSettingsUseCase;
import tv.sny.domain.notificationsettings.usecases.NotificationSettingsStatusUseCase;
import tv.sny.domain.notificationsettings.usecases.SubscriptionTopicUseCase;
import tv.sny.domain.notificationsettings.usecases.UnsubscribeAllTopicsUseCase;
import tv.sny.domain.notificationsettings.usecases.UnsubscriptionTopicUseCase;

public final class NotificationSettingsViewModel_Factory implements Factory<NotificationSettingsViewModel> {
  /**
   * Supplies the dispatcher, which is the first constructor argument of the view model.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UnsubscribeAllTopicsUseCase> unsubscribeAllTopicsUseCaseProvider;

  private final Provider<CheckNotificationChannelStatusUseCase> checkNotificationChannelStatusUseCaseProvider;

  /**
   * Supplies the NotificationSettingsStatusUseCase, which newInstance passes fourth.
   */
  private final Provider<NotificationSettingsStatusUseCase> notificationSettingsUseCaseProvider;

  /**
   * Supplies the SubscriptionTopicUseCase, passed fifth to newInstance.
   */
  private final Provider<SubscriptionTopicUseCase> suscriptionTopicUseCaseProvider;

  private final Provider<UnsubscriptionTopicUseCase> unsubscriptionTopicUseCaseProvider;

  /**
   * Supplies the LoadNotificationSettingsUseCase, which is the last argument of the view model.
   */
  private final Provider<LoadNotificationSettingsUseCase> loadNotificationSettingsUseCaseProvider;

  public NotificationSettingsViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UnsubscribeAllTopicsUseCase> unsubscribeAllTopicsUseCaseProvider,
      Provider<CheckNotificationChannelStatusUseCase> checkNotificationChannelStatusUseCaseProvider,
      Provider<NotificationSettingsStatusUseCase> notificationSettingsUseCaseProvider,
      Provider<SubscriptionTopicUseCase> suscriptionTopicUseCaseProvider,
      Provider<UnsubscriptionTopicUseCase> unsubscriptionTopicUseCaseProvider,
      Provider<LoadNotificationSettingsUseCase> loadNotificationSettingsUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.unsubscribeAllTopicsUseCaseProvider = unsubscribeAllTopicsUseCaseProvider;
    this.checkNotificationChannelStatusUseCaseProvider = checkNotificationChannelStatusUseCaseProvider;
    this.notificationSettingsUseCaseProvider = notificationSettingsUseCaseProvider;
    this.suscriptionTopicUseCaseProvider = suscriptionTopicUseCaseProvider;
    this.unsubscriptionTopicUseCaseProvider = unsubscriptionTopicUseCaseProvider;
    this.loadNotificationSettingsUseCaseProvider = loadNotificationSettingsUseCaseProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Calls each Provider once per invocation and passes the results by position. Every parameter
    // has a distinct type, so a misordered argument fails to compile instead of slipping through.
    return newInstance(dispatcherProvider.get(), unsubscribeAllTopicsUseCaseProvider.get(), checkNotificationChannelStatusUseCaseProvider.get(), notificationSettingsUseCaseProvider.get(), suscriptionTopicUseCaseProvider.get(), unsubscriptionTopicUseCaseProvider.get(), loadNotificationSettingsUseCaseProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with these seven Providers.
   */
  public static NotificationSettingsViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UnsubscribeAllTopicsUseCase> unsubscribeAllTopicsUseCaseProvider,
      Provider<CheckNotificationChannelStatusUseCase> checkNotificationChannelStatusUseCaseProvider,
      Provider<NotificationSettingsStatusUseCase> notificationSettingsUseCaseProvider,
      Provider<SubscriptionTopicUseCase> suscriptionTopicUseCaseProvider,
      Provider<UnsubscriptionTopicUseCase> unsubscriptionTopicUseCaseProvider,
      Provider<LoadNotificationSettingsUseCase> loadNotificationSettingsUseCaseProvider) {
    return new NotificationSettingsViewModel_Factory(dispatcherProvider, unsubscribeAllTopicsUseCaseProvider, checkNotificationChannelStatusUseCaseProvider, notificationSettingsUseCaseProvider, suscriptionTopicUseCaseProvider, unsubscriptionTopicUseCaseProvider, loadNotificationSettingsUseCaseProvider);
  }

  /**
   * Can be used directly when all seven dependencies are at hand. The order is the dispatcher
   * first, then the six use cases as listed.
   */
  public static NotificationSettingsViewModel newInstance(DispatcherProvider dispatcher,
      UnsubscribeAllTopicsUseCase uatuc, CheckNotificationChannelStatusUseCase cncsuc,
      NotificationSettingsStatusUseCase nssuc, SubscriptionTopicUseCase stuc,
      UnsubscriptionTopicUseCase utuc, LoadNotificationSettingsUseCase lnsuc) {
    return new NotificationSettingsViewModel(dispatcher, uatuc, cncsuc, nssuc, stuc, utuc, lnsuc);
  }
}
