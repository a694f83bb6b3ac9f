/*
 * Produces an Initializable for notification endpoint setup by gathering a CoroutineScope, a
 * GetNotificationsEndpointUseCase, a NotificationClient and a TokenFetcher and passing them to
 * NotificationModule.INSTANCE. NotificationClient and TokenFetcher are the result types of
 * NotificationModule_ProvideNotificationClientFactory and
 * NotificationModule_ProvideTokenFetcherFactory. When those factories back the providers, a single
 * get() here builds that whole chain, including the token and endpoint data sources beneath it.
 * Whether any part is reused is decided by the scoping of the providers passed to create().
 */
package tv.sny.di.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.core.init.Initializable;
import tv.sny.data.notification.NotificationClient;
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase;
import tv.sny.pushnotifications.TokenFetcher;

public final class NotificationModule_ProvideEndpointServiceInitializerFactory implements Factory<Initializable> {
  /**
   * The scope is only handed to the module, and this factory launches nothing itself.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<GetNotificationsEndpointUseCase> getNotificationsEndpointUseCaseProvider;

  private final Provider<NotificationClient> notificationClientProvider;

  private final Provider<TokenFetcher> tokenFetcherProvider;

  public NotificationModule_ProvideEndpointServiceInitializerFactory(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetNotificationsEndpointUseCase> getNotificationsEndpointUseCaseProvider,
      Provider<NotificationClient> notificationClientProvider,
      Provider<TokenFetcher> tokenFetcherProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.getNotificationsEndpointUseCaseProvider = getNotificationsEndpointUseCaseProvider;
    this.notificationClientProvider = notificationClientProvider;
    this.tokenFetcherProvider = tokenFetcherProvider;
  }

  @Override
  public Initializable get() {
    // The four providers are resolved in declaration order on every call, and nothing is cached,
    // so repeated calls build separate initializers unless the providers are scoped.
    return provideEndpointServiceInitializer(coroutineScopeProvider.get(), getNotificationsEndpointUseCaseProvider.get(), notificationClientProvider.get(), tokenFetcherProvider.get());
  }

  public static NotificationModule_ProvideEndpointServiceInitializerFactory create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<GetNotificationsEndpointUseCase> getNotificationsEndpointUseCaseProvider,
      Provider<NotificationClient> notificationClientProvider,
      Provider<TokenFetcher> tokenFetcherProvider) {
    return new NotificationModule_ProvideEndpointServiceInitializerFactory(coroutineScopeProvider, getNotificationsEndpointUseCaseProvider, notificationClientProvider, tokenFetcherProvider);
  }

  public static Initializable provideEndpointServiceInitializer(CoroutineScope coroutineScope,
      GetNotificationsEndpointUseCase getNotificationsEndpointUseCase,
      NotificationClient notificationClient, TokenFetcher tokenFetcher) {
    // The null check turns a null Initializable into an immediate exception at provision time.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideEndpointServiceInitializer(coroutineScope, getNotificationsEndpointUseCase, notificationClient, tokenFetcher));
  }
}
