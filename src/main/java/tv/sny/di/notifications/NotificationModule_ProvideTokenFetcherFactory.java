/*
 * Builds a TokenFetcher from a CoroutineScope, a DispatcherProvider and a TokenDataSource through
 * NotificationModule.INSTANCE. A TokenDataSource is the result type of
 * NotificationModule_ProvideTokenDataSourceFactory, which needs a Context. Each get() reads all
 * three providers afresh, with no caching.
 */
package tv.sny.di.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.notification.local.TokenDataSource;
import tv.sny.pushnotifications.TokenFetcher;

public final class NotificationModule_ProvideTokenFetcherFactory implements Factory<TokenFetcher> {
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Despite its name, this field is a javax Provider that wraps the dispatch library's
   * DispatcherProvider, and get() below unwraps only that outer layer.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TokenDataSource> tokenDataSourceProvider;

  public NotificationModule_ProvideTokenFetcherFactory(Provider<CoroutineScope> scopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenDataSource> tokenDataSourceProvider) {
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.tokenDataSourceProvider = tokenDataSourceProvider;
  }

  @Override
  public TokenFetcher get() {
    // The scope, the dispatchers and then the token source are resolved in that order on every
    // call.
    return provideTokenFetcher(scopeProvider.get(), dispatcherProvider.get(), tokenDataSourceProvider.get());
  }

  public static NotificationModule_ProvideTokenFetcherFactory create(
      Provider<CoroutineScope> scopeProvider, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TokenDataSource> tokenDataSourceProvider) {
    return new NotificationModule_ProvideTokenFetcherFactory(scopeProvider, dispatcherProvider, tokenDataSourceProvider);
  }

  public static TokenFetcher provideTokenFetcher(CoroutineScope scope,
      DispatcherProvider dispatcherProvider, TokenDataSource tokenDataSource) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideTokenFetcher(scope, dispatcherProvider, tokenDataSource));
  }
}
