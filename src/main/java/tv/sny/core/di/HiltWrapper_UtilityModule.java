/*
 * Hilt wrapper module whose only role is to include UtilityModule.
 */
package tv.sny.core.di;

@dagger.Module(includes = UtilityModule.class)
public final class HiltWrapper_UtilityModule {
}
