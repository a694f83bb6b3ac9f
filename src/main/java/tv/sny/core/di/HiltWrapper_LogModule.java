/*
 * Hilt wrapper module whose only role is to include LogModule.
 */
package tv.sny.core.di;

@dagger.Module(includes = LogModule.class)
public final class HiltWrapper_LogModule {
}
