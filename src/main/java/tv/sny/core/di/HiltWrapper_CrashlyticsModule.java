/*
 * Hilt wrapper module whose only role is to include CrashlyticsModule.
 */
package tv.sny.core.di;

@dagger.Module(includes = CrashlyticsModule.class)
public final class HiltWrapper_CrashlyticsModule {
}
