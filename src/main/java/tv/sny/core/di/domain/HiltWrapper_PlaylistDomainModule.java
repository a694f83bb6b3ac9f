/*
 * Dagger module with no bindings of its own; it only includes PlaylistDomainModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = PlaylistDomainModule.class)
public final class HiltWrapper_PlaylistDomainModule {}
