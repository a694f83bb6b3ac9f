/*
 * Dagger module with no bindings of its own; it only includes VideoModule.
 */
package tv.sny.core.di.domain;

@dagger.Module(includes = VideoModule.class)
public final class HiltWrapper_VideoModule {}
