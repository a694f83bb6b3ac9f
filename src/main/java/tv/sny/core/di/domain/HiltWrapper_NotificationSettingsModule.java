/*
 * Dagger module with no bindings of its own; it only includes NotificationSettingsModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = NotificationSettingsModule.class)
public final class HiltWrapper_NotificationSettingsModule {}
