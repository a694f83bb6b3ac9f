/*
 * Creates an EndpointDataSource from a Context through NotificationModule.INSTANCE. The context
 * provider is stored at construction and resolved only when get() runs, so building the factory
 * does not touch the Context.
 */
package tv.sny.di.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.notification.local.EndpointDataSource;

public final class NotificationModule_ProvideEndpointDataSourceFactory implements Factory<EndpointDataSource> {
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvideEndpointDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointDataSource get() {
    // Each call resolves the context again and asks the module for a data source, with nothing
    // cached here.
    return provideEndpointDataSource(contextProvider.get());
  }

  public static NotificationModule_ProvideEndpointDataSourceFactory create(
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvideEndpointDataSourceFactory(contextProvider);
  }

  public static EndpointDataSource provideEndpointDataSource(Context context) {
    // Callers can use this static entry without a factory instance, and it throws if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideEndpointDataSource(context));
  }
}
