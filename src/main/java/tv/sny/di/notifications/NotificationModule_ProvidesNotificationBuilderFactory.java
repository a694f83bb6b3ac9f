/*
 * Produces the NotificationManager from the app's push notifications package, not Android's system
 * service, from a Context through NotificationModule.INSTANCE. The method name says builder, but
 * the result type is NotificationManager.
 */
package tv.sny.di.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.pushnotifications.NotificationManager;

public final class NotificationModule_ProvidesNotificationBuilderFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public NotificationModule_ProvidesNotificationBuilderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Resolves the context on each call, and the factory keeps no instance.
    return providesNotificationBuilder(contextProvider.get());
  }

  public static NotificationModule_ProvidesNotificationBuilderFactory create(
      Provider<Context> contextProvider) {
    return new NotificationModule_ProvidesNotificationBuilderFactory(contextProvider);
  }

  public static NotificationManager providesNotificationBuilder(Context context) {
    // A null from the module throws here instead of reaching injected code.
    return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.providesNotificationBuilder(context));
  }
}
