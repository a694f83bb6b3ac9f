/*
 * Creates a TokenDataSource from a Context through NotificationModule.INSTANCE, reading the
 * context provider only when get() runs.
 */
package tv.sny.di.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.notification.local.TokenDataSource;

public final class NotificationModule_ProvideTokenDataSourceFactory implements Factory<TokenDataSource> {
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideTokenDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TokenDataSource get() {
    // Nothing is cached, so each call yields whatever the module returns for the current context.
    return provideTokenDataSource(contextProvider.get());
  }

  public static NotificationModule_ProvideTokenDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvideTokenDataSourceFactory(contextProvider);
  }

  public static TokenDataSource provideTokenDataSource(Context context) {
    // The module's result is null-checked and throws on null.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideTokenDataSource(context));
  }
}
