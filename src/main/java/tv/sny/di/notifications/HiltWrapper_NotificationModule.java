/*
 * Declares a module whose only content is an include of NotificationModule, pulling in all of its
 * bindings.
 */
package tv.sny.di.notifications;

import dagger.Module;

@Module(
  includes = NotificationModule.class
)
public final class HiltWrapper_NotificationModule {
}
