/*
 * Hilt wrapper module whose only role is to include AppInitializersModule.
 */
package tv.sny.core.di;

@dagger.Module(includes = AppInitializersModule.class)
public final class HiltWrapper_AppInitializersModule {
}
