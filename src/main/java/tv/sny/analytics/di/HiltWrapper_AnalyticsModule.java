/*
 * Hilt wrapper module that exists only to include AnalyticsModule's bindings.
 */
package tv.sny.analytics.di;

@dagger.Module(includes = AnalyticsModule.class)
public final class HiltWrapper_AnalyticsModule {
}
