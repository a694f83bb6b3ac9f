/*
 * Hilt wrapper module whose only role is to include DispatchersModule.
 */
package tv.sny.core.di;

@dagger.Module(includes = DispatchersModule.class)
public final class HiltWrapper_DispatchersModule {
}
